package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @category (购物车清单
 *
 */
public class CheckOutGoodS implements Serializable
{
	/**
	 * 商品数量
	 */
	private int total_number;
	/**
	 * 商品总额
	 */
	private double goods_total;
	
	/**
	 * 仓库
	 */
	private String suppliers_address;
	
	/**
	 * 商品
	 */
	private ArrayList<GoodsData> goods = new ArrayList<GoodsData>();

	
	/**
	 * 运费
	 */
	private double shipping_money;

	/**
	 * 关税
	 */
	private double guanshui_money;
	
	/**
	 * 合计
	 */
	private double total;
	
	/**
	 * @return the total_number
	 */
	public int getTotal_number()
	{
		// Count and amounts are plain stored values. Nothing in this class derives one from
		// another.
		return total_number;
	}

	/**
	 * @param total_number the total_number to set
	 */
	public void setTotal_number(int total_number)
	{
		this.total_number = total_number;
	}

	/**
	 * @return the goods_total
	 */
	public double getGoods_total()
	{
		return goods_total;
	}

	/**
	 * @param goods_total the goods_total to set
	 */
	public void setGoods_total(double goods_total)
	{
		this.goods_total = goods_total;
	}

	/**
	 * @return the suppliers_address
	 */
	public String getSuppliers_address()
	{
		return suppliers_address;
	}

	/**
	 * @param suppliers_address the suppliers_address to set
	 */
	public void setSuppliers_address(String suppliers_address)
	{
		this.suppliers_address = suppliers_address;
	}

	/**
	 * @return the goods
	 */
	public ArrayList<GoodsData> getGoods()
	{
		// Never null unless a null is set, because goods starts as an empty list.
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
	 * @return the shipping_money
	 */
	public double getShipping_money()
	{
		return shipping_money;
	}

	/**
	 * @param shipping_money the shipping_money to set
	 */
	public void setShipping_money(double shipping_money)
	{
		this.shipping_money = shipping_money;
	}

	/**
	 * @return the guanshui_money
	 */
	public double getGuanshui_money()
	{
		return guanshui_money;
	}

	/**
	 * @param guanshui_money the guanshui_money to set
	 */
	public void setGuanshui_money(double guanshui_money)
	{
		this.guanshui_money = guanshui_money;
	}

	/**
	 * @return the total
	 */
	public double getTotal()
	{
		// Returned as stored; it is not recomputed from goods_total, shipping_money and
		// guanshui_money, so a caller that changes one must set total to match.
		return total;
	}

	/**
	 * @param total the total to set
	 */
	public void setTotal(double total)
	{
		this.total = total;
	}
}
