/*
 * Extends MyResult with an OrderCommentList, so the goods are reached as getData().getGoods(), and
 * either step may return null.
 */
package com.bellanix.dao;

/**
 * 订单评论列表Result
 */
public class OrderCommentListResult extends MyResult {

	private OrderCommentList data;

	public OrderCommentList getData() {
		return data;
	}

	public void setData(OrderCommentList data) {
		this.data = data;
	}
	
	
}
