package com.bellanix.dao;

import java.util.ArrayList;

/**
 * @category (清单提示信息
 *
 */
public class CartGoodsList implements Comparable
{
	private ArrayList<GoodsData> goods ;
	
	private ArrayList<CartPrompt> prompt;

	/**
	 * @return the goods
	 */
	public ArrayList<GoodsData> getGoods()
	{
		return goods;
	}

	/**
	 * @param goods the goods to set
	 */
	public void setGoods(ArrayList<GoodsData> goods)
	{
		this.goods = goods;
	}

	/**
	 * @return the prompt
	 */
	public ArrayList<CartPrompt> getPrompt()
	{
		return prompt;
	}

	/**
	 * Orders only by whether prompt is null. A null prompt sorts before a non-null one, and two
	 * entries with the same null-ness compare equal, so a stable sort keeps their relative order.
	 * The argument must be a non-null CartGoodsList, or the cast or the call throws.
	 */
	@Override
	public int compareTo(Object another)
	{
		if (null != prompt && ((CartGoodsList) another).getPrompt() != null)
			return 0;
		else if (null == prompt && ((CartGoodsList) another).getPrompt() == null)
			return 0;
		else if (null == prompt && ((CartGoodsList) another).getPrompt() != null)
			return -1;
		else if (null != prompt && ((CartGoodsList) another).getPrompt() == null)
			return 1;
		else
			return 0;
	}
	
	/**
	 * @param prompt the prompt to set
	 */
	public void setPrompt(ArrayList<CartPrompt> prompt)
	{
		this.prompt = prompt;
	}
	
}
