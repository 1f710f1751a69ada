/*
 * Response wrapper whose string list starts empty rather than null.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class HistoryResult extends MyResult {
	private ArrayList<String> data = new ArrayList<String>();

	public ArrayList<String> getData() {
		return data;
	}
}
