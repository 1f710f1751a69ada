/*
 * Holds one combo: its goods id, name, price, a shiyong_info text and the GoodsData list it
 * contains, all read through getters only.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicComboData implements Serializable {
	private int goods_id;
	private String name;
	private double goods_price;
	private String shiyong_info;
	private ArrayList<GoodsData> goods;

	public int getGoods_id() {
		return goods_id;
	}

	public String getName() {
		return name;
	}

	public double getGoods_price() {
		return goods_price;
	}

	public String getShiyong_info() {
		return shiyong_info;
	}

	public ArrayList<GoodsData> getGoods() {
		return goods;
	}
}
