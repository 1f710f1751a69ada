/*
 * Response wrapper whose data is a single boolean, false when never set.
 */
package com.bellanix.dao;

public class MyResultBoolean extends MyResult {
	private boolean data;

	public boolean isData() {
		return data;
	}
}
