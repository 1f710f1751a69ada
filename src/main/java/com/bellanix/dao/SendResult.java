/*
 * Extends MyResult with an IsSendData payload, which is null until setData is called.
 */
package com.bellanix.dao;

public class SendResult extends MyResult {
	private IsSendData data;

	public IsSendData getData() {
		return data;
	}

	public void setData(IsSendData data) {
		this.data = data;
	}

}
