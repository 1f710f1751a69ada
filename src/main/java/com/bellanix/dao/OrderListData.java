/*
 * Read-only order list row. It combines order fields (order_sn, status, amount, action, time) with
 * single-goods fields (img, goods_id, goods_name). An items list of OrderListItemData holds
 * per-goods id, count and image. Nothing here keeps the single-goods fields consistent with items.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListData implements Serializable {
	private String order_sn;
	private String status;
	private double amount;
	private int action;
	private String time;
	private String img;
	private int goods_id;
	private String goods_name;
	private ArrayList<OrderListItemData> items;

	public String getOrder_sn() {
		return order_sn;
	}

	public String getStatus() {
		return status;
	}

	public double getAmount() {
		return amount;
	}

	public int getAction() {
		return action;
	}

	public String getTime() {
		return time;
	}

	public String getImg() {
		return img;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public ArrayList<OrderListItemData> getItems() {
		return items;
	}
}
