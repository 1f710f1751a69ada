package com.bellanix.dao;

import java.util.ArrayList;

/**
 * @category (购物车信息返回对象
 *
 */
public class CartData
{
	/**
	 * Defaults to 0; goods and favorable stay null unless assigned.
	 */
	private int total_number;
	
	private CartGoods goods;
	
	private ArrayList<CartFavorable> favorable ;

	/**
	 * @return the total
	 */
	public int getTotal_number()
	{
		return total_number;
	}

	/**
	 * @param total the total to set
	 */
	public void setTotal_number(int total)
	{
		this.total_number = total;
	}

	/**
	 * @return the goods
	 */
	public CartGoods getGoods()
	{
		return goods;
	}

	/**
	 * @param goods the goods to set
	 */
	public void setGoods(CartGoods goods)
	{
		this.goods = goods;
	}

	/**
	 * @return the favorable
	 */
	public ArrayList<CartFavorable> getFavorable()
	{
		return favorable;
	}

	/**
	 * @param favorable the favorable to set
	 */
	public void setFavorable(ArrayList<CartFavorable> favorable)
	{
		this.favorable = favorable;
	}
}
