/*
 * Extends MyResult with a single HealthHomeUser, null until setData.
 */
package com.bellanix.dao;

public class HealthHomeUserResult extends MyResult {
	private HealthHomeUser data;

	public HealthHomeUser getData() {
		return data;
	}

	public void setData(HealthHomeUser data) {
		this.data = data;
	}
}
