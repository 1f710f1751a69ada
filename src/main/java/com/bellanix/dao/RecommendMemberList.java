/*
 * Wraps a list of RecommendMemberListData entries held in recommends.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class RecommendMemberList {
	/**
	 * This has no initializer, so getRecommends returns null until setRecommends is called.
	 */
	private ArrayList<RecommendMemberListData> recommends;

	public ArrayList<RecommendMemberListData> getRecommends() {
		return recommends;
	}

	public void setRecommends(ArrayList<RecommendMemberListData> recommends) {
		this.recommends = recommends;
	}

}
