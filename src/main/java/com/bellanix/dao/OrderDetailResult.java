/*
 * Response wrapper whose data is a single OrderDetailData.
 */
package com.bellanix.dao;

public class OrderDetailResult extends MyResult {
	private OrderDetailData data;

	public OrderDetailData getData() {
		return data;
	}
}
