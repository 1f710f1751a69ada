/*
 * Response wrapper extending MyResult whose data is a list of CategoryBrandData, initialised empty
 * so getData does not return null before a set.
 */
package com.bellanix.dao;

import java.util.ArrayList;

/**
 * @category (商品列表品牌返回对象
 * 
 */
public class FilterBrandResult extends MyResult {
	
	private ArrayList<CategoryBrandData> data = new ArrayList<CategoryBrandData>();
	
	public ArrayList<CategoryBrandData> getData()
	{
		return data;
	}
	
	public void setData(ArrayList<CategoryBrandData> data)
	{
		this.data = data;
	}
	
	
}
