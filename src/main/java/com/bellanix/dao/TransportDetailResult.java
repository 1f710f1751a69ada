/*
 * Extends MyResult with a TransportDetailData payload, which is null until setData is called.
 */
package com.bellanix.dao;

public class TransportDetailResult extends MyResult {
	private TransportDetailData data;

	public TransportDetailData getData() {
		return data;
	}

	public void setData(TransportDetailData data) {
		this.data = data;
	}

}
