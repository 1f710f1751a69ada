/*
 * Response wrapper whose data is a single RecommendData object.
 */
package com.bellanix.dao;

public class RecommendResult extends MyResult {
	private RecommendData data;

	public RecommendData getData() {
		return data;
	}
}
