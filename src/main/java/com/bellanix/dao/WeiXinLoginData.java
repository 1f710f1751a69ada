/*
 * Pairs a boolean state, read through isState, with a UserData read through getUser.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class WeiXinLoginData implements Serializable {
	private boolean state;
	private UserData user;

	public boolean isState() {
		return state;
	}

	public UserData getUser() {
		return user;
	}
}
