/*
 * Pairs a goods_id with a group_save amount and a tag string, all plain fields with getters and
 * setters.
 */
package com.bellanix.dao;

public class GoodsGroupGoodsInfo {
	private int goods_id;
	private double group_save;
	private String tag;

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public double getGroup_save() {
		return group_save;
	}

	public void setGroup_save(double group_save) {
		this.group_save = group_save;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
