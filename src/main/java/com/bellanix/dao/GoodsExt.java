/*
 * Groups extra product information: an evaluation flag, related goods, a GoodsPreferential, and
 * comments with a separately stored total.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品扩展信息
 * 
 */
public class GoodsExt implements Serializable {
	private boolean evaluation;
	/**
	 * related_goods and comments start as empty lists, so reads return an empty list rather than
	 * null unless a setter stores null.
	 */
	private ArrayList<GoodsData> related_goods = new ArrayList<GoodsData>();
	/**
	 * preferential has no default and is null until setPreferential.
	 */
	private GoodsPreferential preferential;
	private ArrayList<Comment> comments = new ArrayList<Comment>();
	/**
	 * comments_total is set on its own and is not derived from comments.size(), so it can differ
	 * from the number of comments held.
	 */
	private int comments_total;

	public boolean isEvaluation() {
		return evaluation;
	}

	public void setEvaluation(boolean evaluation) {
		this.evaluation = evaluation;
	}

	public ArrayList<GoodsData> getRelated_goods() {
		return related_goods;
	}

	public void setRelated_goods(ArrayList<GoodsData> related_goods) {
		this.related_goods = related_goods;
	}

	public GoodsPreferential getPreferential() {
		return preferential;
	}

	public void setPreferential(GoodsPreferential preferential) {

		this.preferential = preferential;
	}

	public ArrayList<Comment> getComments() {
		return comments;
	}

	public void setComments(ArrayList<Comment> comments) {
		this.comments = comments;
	}

	public int getComments_total() {
		return comments_total;
	}

	public void setComments_total(int comments_total) {
		this.comments_total = comments_total;
	}
}
