/*
 * Serializable bundle of four search parts: goods, topics, category entries and a Total. Each one
 * is created eagerly, so the getters return non-null values until a setter passes null.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchData implements Serializable {

	private ArrayList<GoodsData> goods = new ArrayList<GoodsData>();
	private ArrayList<HealthHomeTopic> topic = new ArrayList<HealthHomeTopic>();
	/**
	 * Built with Total's no-arg constructor. For a SearchData to serialize, Total and every list
	 * element type must be serializable.
	 */
	private Total total = new Total();
	private ArrayList<SearchResultCategoryData> category = new ArrayList<SearchResultCategoryData>();

	public ArrayList<HealthHomeTopic> getTopic() {
		return topic;
	}

	public void setTopic(ArrayList<HealthHomeTopic> topic) {
		this.topic = topic;
	}

	public ArrayList<GoodsData> getGoods() {
		return goods;
	}

	public void setGoods(ArrayList<GoodsData> goods) {
		this.goods = goods;
	}

	public Total getTotal() {
		return total;
	}

	public void setTotal(Total total) {
		this.total = total;
	}

	public ArrayList<SearchResultCategoryData> getCategory() {
		return category;
	}

	public void setCategory(ArrayList<SearchResultCategoryData> category) {
		this.category = category;
	}

}
