/*
 * Extends MyResult with a UserCenterData payload, which is null until setData is called.
 */
package com.bellanix.dao;

public class UserCenterResult extends MyResult {
	private UserCenterData data;

	public UserCenterData getData() {
		return data;
	}

	public void setData(UserCenterData data) {
		this.data = data;
	}

}
