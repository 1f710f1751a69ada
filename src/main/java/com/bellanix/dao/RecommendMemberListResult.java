/*
 * Extends MyResult with a RecommendMemberList payload in data, which is null until setData is
 * called.
 */
package com.bellanix.dao;

public class RecommendMemberListResult extends MyResult {
	private RecommendMemberList data;

	public RecommendMemberList getData() {
		return data;
	}

	public void setData(RecommendMemberList data) {
		this.data = data;
	}

}
