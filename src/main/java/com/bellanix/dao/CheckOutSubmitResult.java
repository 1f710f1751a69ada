package com.bellanix.dao;

/**
 * @category (购物车生成订单)
 *
 */
public class CheckOutSubmitResult extends MyResult
{
	/**
	 * Null unless assigned.
	 */
	private CheckOutSubmitData data;

	/**
	 * @return the data
	 */
	public CheckOutSubmitData getData()
	{
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(CheckOutSubmitData data)
	{
		this.data = data;
	}
}
