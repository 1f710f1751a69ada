/*
 * Extends MyResult with a list of MyRecommendOrderData; the list is null until setData stores one.
 */
package com.bellanix.dao;

import java.util.ArrayList;

/**
 * 推荐订单Result
 *
 */
public class MyRecommendOrderResult extends MyResult {

	private ArrayList<MyRecommendOrderData> data;

	public ArrayList<MyRecommendOrderData> getData() {
		return data;
	}

	public void setData(ArrayList<MyRecommendOrderData> data) {
		this.data = data;
	}

}
