/*
 * Extends MyResult with a MyRecommendAccountRrecordsList, reached as
 * getData().getAccount_records(); either level may be null.
 */
package com.bellanix.dao;

public class MyRecommendAccountRrecordsResult extends MyResult {

	private MyRecommendAccountRrecordsList data;

	public MyRecommendAccountRrecordsList getData() {
		return data;
	}

	public void setData(MyRecommendAccountRrecordsList data) {
		this.data = data;
	}

}
