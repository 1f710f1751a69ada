package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result of placing an order: the created orders and an idcard flag. The flag defaults to false
 * and order to null.
 */
public class CheckOutSubmitData implements Serializable
{
	private boolean idcard;

	/**
	 * @return the idcard
	 */
	public boolean isIdcard()
	{
		return idcard;
	}

	/**
	 * @param idcard the idcard to set
	 */
	public void setIdcard(boolean idcard)
	{
		this.idcard = idcard;
	}
	
	/**
	 * 订单
	 */
	private ArrayList<CheckOutSubmitOrderData> order;

	/**
	 * @return the order
	 */
	public ArrayList<CheckOutSubmitOrderData> getOrder()
	{
		return order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(ArrayList<CheckOutSubmitOrderData> order)
	{
		this.order = order;
	}
}
