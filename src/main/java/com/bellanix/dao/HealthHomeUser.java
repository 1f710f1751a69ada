/*
 * Read-only user summary: userName, avatar string, and int point and days counts.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class HealthHomeUser implements Serializable {
	private String userName;
	private int point;
	private String avatar;
	private int days;

	public String getUserName() {
		return userName;
	}

	public int getPoint() {
		return point;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getDays() {
		return days;
	}
}
