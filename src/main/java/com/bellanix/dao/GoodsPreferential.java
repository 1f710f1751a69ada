/*
 * Bundles three lists of product offers: promotions, bonuses and group goods info. Each list
 * starts empty, so getters return a non-null list unless a setter stores null.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品 商品优惠信息 实体类
 * 
 */
public class GoodsPreferential implements Serializable{

	private ArrayList<GoodsPromotions> promotions = new ArrayList<GoodsPromotions>();
	private ArrayList<GoodsBonuses> bonuses = new ArrayList<GoodsBonuses>();
	/**
	 * Each setter replaces the list reference outright; it neither copies nor merges with the
	 * current contents.
	 */
	private ArrayList<GoodsGroupGoodsInfo> group_goods_info = new ArrayList<GoodsGroupGoodsInfo>();

	public ArrayList<GoodsPromotions> getPromotions() {
		return promotions;
	}

	public void setPromotions(ArrayList<GoodsPromotions> promotions) {
		this.promotions = promotions;
	}

	public ArrayList<GoodsBonuses> getBonuses() {
		return bonuses;
	}

	public void setBonuses(ArrayList<GoodsBonuses> bonuses) {
		this.bonuses = bonuses;
	}

	public ArrayList<GoodsGroupGoodsInfo> getGroup_goods_info() {
		return group_goods_info;
	}

	public void setGroup_goods_info(ArrayList<GoodsGroupGoodsInfo> group_goods_info) {
		this.group_goods_info = group_goods_info;
	}

}
