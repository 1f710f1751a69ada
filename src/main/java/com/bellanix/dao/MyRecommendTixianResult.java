/*
 * Extends MyResult with a list of MyRecommendTixianData entries, left null until setData supplies
 * one.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class MyRecommendTixianResult extends MyResult {

	private ArrayList<MyRecommendTixianData> data;

	public ArrayList<MyRecommendTixianData> getData() {
		return data;
	}

	public void setData(ArrayList<MyRecommendTixianData> data) {
		this.data = data;
	}
	
}
