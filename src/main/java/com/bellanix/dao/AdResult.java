/*
 * Response wrapper extending MyResult whose data holds a list of AdListData groups.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class AdResult extends MyResult {

	private ArrayList<AdListData> data;

	public ArrayList<AdListData> getData() {
		return data;
	}

	public void setData(ArrayList<AdListData> data) {
		this.data = data;
	}
}
