/*
 * Extends MyResult with a RecommendOtherContributionData payload, which is null until setData
 * assigns one.
 */
package com.bellanix.dao;

public class RecommendOtherContributionResult extends MyResult {
	private RecommendOtherContributionData data;

	public RecommendOtherContributionData getData() {
		return data;
	}

	public void setData(RecommendOtherContributionData data) {
		this.data = data;
	}

}
