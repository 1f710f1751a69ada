/*
 * Extends MyResult with one OrderCommentDetailData object, which stays null until setData is
 * called.
 */
package com.bellanix.dao;

/**
 * 订单评论详情
 *
 * 
 */
public class OrderCommentDetailResult extends MyResult {

	private OrderCommentDetailData data;

	public OrderCommentDetailData getData() {
		return data;
	}

	public void setData(OrderCommentDetailData data) {
		this.data = data;
	}

}
