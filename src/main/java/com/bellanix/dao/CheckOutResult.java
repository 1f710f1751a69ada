package com.bellanix.dao;

/**
 * @category (购物车结算清单
 *
 */
public class CheckOutResult extends MyResult
{
	/**
	 * Null unless assigned.
	 */
	private CheckOutData data;

	/**
	 * @return the data
	 */
	public CheckOutData getData()
	{
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(CheckOutData data)
	{
		this.data = data;
	}
}
