/*
 * Read-only serializable pair of int days and int point counts.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class SignData implements Serializable {
	private int days;
	private int point;

	public int getDays() {
		return days;
	}

	public int getPoint() {
		return point;
	}
}
