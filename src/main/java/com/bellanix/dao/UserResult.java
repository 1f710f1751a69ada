/*
 * Result type whose data is one UserData, read through getData.
 */
package com.bellanix.dao;

public class UserResult extends MyResult {
	private UserData data;

	public UserData getData() {
		return data;
	}
}
