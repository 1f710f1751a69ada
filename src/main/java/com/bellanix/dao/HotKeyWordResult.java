/*
 * Response wrapper whose data is an ArrayList of strings.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class HotKeyWordResult extends MyResult {
	private ArrayList<String> data;

	public ArrayList<String> getData() {
		return data;
	}
}
