/*
 * Wraps a goods list of GoodsData; the list is not initialized and stays null until setGoods.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单商品列表
 */
public class OrderCommentList  implements Serializable{
	
	private ArrayList<GoodsData> goods;

	public ArrayList<GoodsData> getGoods() {
		return goods;
	}

	public void setGoods(ArrayList<GoodsData> goods) {
		this.goods = goods;
	}
	

}
