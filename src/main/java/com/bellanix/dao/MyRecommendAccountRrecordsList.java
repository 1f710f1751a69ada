/*
 * Wraps an account_records list of MyRecommendAccountRrecordsData; the field is not initialized,
 * so getAccount_records returns null until set.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class MyRecommendAccountRrecordsList {

	private ArrayList<MyRecommendAccountRrecordsData> account_records;

	public ArrayList<MyRecommendAccountRrecordsData> getAccount_records() {
		return account_records;
	}

	public void setAccount_records(
			ArrayList<MyRecommendAccountRrecordsData> account_records) {
		this.account_records = account_records;
	}

}
