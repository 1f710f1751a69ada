/*
 * Carries a list of GoodsData items on top of MyResult; the list starts empty rather than null.
 */
package com.bellanix.dao;

import java.util.ArrayList;

/**
 * 商品浏览返回
 *
 */
public class GoodsBrowseResult extends MyResult {

	private ArrayList<GoodsData> data = new ArrayList<GoodsData>();

	public ArrayList<GoodsData> getData() {
		return data;
	}

	public void setData(ArrayList<GoodsData> data) {
		this.data = data;
	}

}
