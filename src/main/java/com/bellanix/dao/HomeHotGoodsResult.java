/*
 * Extends MyResult with a list of GoodsData; unlike GoodsBrowseResult, the list starts null.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class HomeHotGoodsResult extends MyResult{
	private ArrayList<GoodsData> data;

	public ArrayList<GoodsData> getData() {
		return data;
	}

	public void setData(ArrayList<GoodsData> data) {
		this.data = data;
	}

}
