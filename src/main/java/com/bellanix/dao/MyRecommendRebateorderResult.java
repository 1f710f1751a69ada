/*
 * Extends MyResult with one MyRecommendRebateorderData object, null until setData is called.
 */
package com.bellanix.dao;

public class MyRecommendRebateorderResult extends MyResult {

	private MyRecommendRebateorderData data;

	public MyRecommendRebateorderData getData() {
		return data;
	}

	public void setData(MyRecommendRebateorderData data) {
		this.data = data;
	}

	
}
