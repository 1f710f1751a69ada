/*
 * Read-only bundle of a Comment, its GoodsData and an int belong_to_cur.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class OrderCommentDetailData implements Serializable {
	private Comment comment;
	private GoodsData goods;
	private int belong_to_cur;

	public Comment getComment() {
		return comment;
	}

	public GoodsData getGoods() {
		return goods;
	}

	public int getBelong_to_cur() {
		return belong_to_cur;
	}
}
