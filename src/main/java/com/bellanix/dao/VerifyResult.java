/*
 * Extends MyResult with a VerifyData payload that starts as a new VerifyData, not null.
 */
package com.bellanix.dao;

public class VerifyResult extends MyResult{
	private VerifyData data = new VerifyData();

	public VerifyData getData() {
		return data;
	}

	public void setData(VerifyData data) {
		this.data = data;
	}
}
