/*
 * Extends MyResult with one HealthNewData, null until setData.
 */
package com.bellanix.dao;

public class HealthNewDataResult extends MyResult {
	private HealthNewData data;

	public HealthNewData getData() {
		return data;
	}

	public void setData(HealthNewData data) {
		this.data = data;
	}
}
