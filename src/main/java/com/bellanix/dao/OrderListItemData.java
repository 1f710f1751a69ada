/*
 * Read-only line holding goods_id, an int goods_count and an img string.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class OrderListItemData implements Serializable {
	private int goods_id;
	private int goods_count;
	private String img;

	public int getGoods_id() {
		return goods_id;
	}

	public int getGoods_count() {
		return goods_count;
	}

	public String getImg() {
		return img;
	}
}
