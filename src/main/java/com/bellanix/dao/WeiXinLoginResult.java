/*
 * Extends MyResult with a WeiXinLoginData payload, which is null until setData is called.
 */
package com.bellanix.dao;

public class WeiXinLoginResult extends MyResult {

	private WeiXinLoginData data;

	public WeiXinLoginData getData() {
		return data;
	}

	public void setData(WeiXinLoginData data) {
		this.data = data;
	}
}
