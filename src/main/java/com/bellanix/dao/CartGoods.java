package com.bellanix.dao;

import java.util.ArrayList;

/**
 * @category (购物车商品列表
 *
 */
public class CartGoods
{
	/**
	 * Both lists stay null unless assigned, so check gifts and goodsList before iterating.
	 */
	private ArrayList<GoodsData> gifts ;
	
	private ArrayList<CartGoodsList> goodsList;

	/**
	 * @return the gifts
	 */
	public ArrayList<GoodsData> getGifts()
	{
		return gifts;
	}

	/**
	 * @param gifts the gifts to set
	 */
	public void setGifts(ArrayList<GoodsData> gifts)
	{
		this.gifts = gifts;
	}

	/**
	 * @return the goodsList
	 */
	public ArrayList<CartGoodsList> getGoodsList()
	{
		return goodsList;
	}

	/**
	 * @param goodsList the goodsList to set
	 */
	public void setGoodsList(ArrayList<CartGoodsList> goodsList)
	{
		this.goodsList = goodsList;
	}
}
