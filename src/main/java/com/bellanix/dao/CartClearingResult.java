package com.bellanix.dao;

import java.util.ArrayList;

/**
 * @category (购物车清单
 *
 */
public class CartClearingResult extends MyResult
{
	/**
	 * Null unless assigned; callers must check it before iterating.
	 */
	private ArrayList<CheckOutGoodS> data;

	/**
	 * @return the data
	 */
	public ArrayList<CheckOutGoodS> getData()
	{
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(ArrayList<CheckOutGoodS> data)
	{
		this.data = data;
	}
}
