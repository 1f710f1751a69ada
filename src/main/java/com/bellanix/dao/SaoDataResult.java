/*
 * Holds a list of SaoData and, unlike most result classes here, does not extend MyResult.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class SaoDataResult {

	/**
	 * Starts empty rather than null.
	 */
	private ArrayList<SaoData> data = new ArrayList<SaoData>();

	public ArrayList<SaoData> getData() {
		return data;
	}

	public void setData(ArrayList<SaoData> data) {
		this.data = data;
	}

}
