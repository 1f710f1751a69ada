/*
 * Extends MyResult with a list of HomeNaviData that starts empty.
 */
package com.bellanix.dao;

import java.util.ArrayList;

/**
 * 分类导航结果
 *
 */
public class HomeNaviResult extends MyResult {
	/**
	 * The field is package-private, so classes in com.bellanix.dao can read or replace the list
	 * without the accessors.
	 */
	ArrayList<HomeNaviData> data = new ArrayList<HomeNaviData>();

	public ArrayList<HomeNaviData> getData() {
		return data;
	}

	public void setData(ArrayList<HomeNaviData> data) {
		this.data = data;
	}

}
