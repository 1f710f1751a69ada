/*
 * Response wrapper whose data is an ArrayList of OrderListData.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class OrderListResult extends MyResult {
	private ArrayList<OrderListData> data;

	public ArrayList<OrderListData> getData() {
		return data;
	}
}
