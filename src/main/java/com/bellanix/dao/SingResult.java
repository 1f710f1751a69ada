/*
 * Extends MyResult with a SignData payload, which is null until setData is called.
 */
package com.bellanix.dao;

public class SingResult extends MyResult {
	private SignData data;

	public SignData getData() {
		return data;
	}

	public void setData(SignData data) {
		this.data = data;
	}

}
