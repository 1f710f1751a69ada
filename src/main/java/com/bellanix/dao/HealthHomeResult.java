/*
 * Extends MyResult with one HealthHomeData, null until setData.
 */
package com.bellanix.dao;

public class HealthHomeResult extends MyResult {
	private HealthHomeData data;

	public HealthHomeData getData() {
		return data;
	}

	public void setData(HealthHomeData data) {
		this.data = data;
	}
}
