/*
 * Response wrapper whose data is an ArrayList of AddressData.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class AddressListResult extends MyResult {
	private ArrayList<AddressData> data;

	public ArrayList<AddressData> getData() {
		return data;
	}
}
