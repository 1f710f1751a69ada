/*
 * Response wrapper whose data is a single CategoryData object.
 */
package com.bellanix.dao;

public class CategoryResult extends MyResult {
	private CategoryData data;

	public CategoryData getData() {
		return data;
	}
}
