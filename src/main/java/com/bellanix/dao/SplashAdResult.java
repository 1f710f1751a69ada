/*
 * Extends MyResult with a list of HomeFavorableWindowsData. The list is null until setData assigns
 * one.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class SplashAdResult extends MyResult {
	private ArrayList<HomeFavorableWindowsData> data;

	public ArrayList<HomeFavorableWindowsData> getData() {
		return data;
	}

	public void setData(ArrayList<HomeFavorableWindowsData> data) {
		this.data = data;
	}
}
