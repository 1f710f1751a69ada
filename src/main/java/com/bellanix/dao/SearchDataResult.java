/*
 * Extends MyResult with a SearchData payload and declares the search type codes and string key
 * constants.
 */
package com.bellanix.dao;

public class SearchDataResult extends MyResult {
	/**
	 * The type codes are plain ints, 1 and 2, and they are only declared here.
	 */
	public final static int SEARCH_TYPE_CAT = 1;
	public final static int SEARCH_TYPE_KEYWORD = 2;
	public final static String RESULT_DATA = "result_data";
	public final static String RESULT_CAT_ID = "result_cat_id";
	public final static String RESULT_BRAND_ID = "result_brand_id";
	public final static String RESULT_KEYWORD = "result_keyword";
	public final static String RESULT_TYPE = "result_type";
	/**
	 * Has no initializer, so it stays null until setData is called.
	 */
	private SearchData data;

	public SearchData getData() {
		return data;
	}

	public void setData(SearchData data) {
		this.data = data;
	}

}
