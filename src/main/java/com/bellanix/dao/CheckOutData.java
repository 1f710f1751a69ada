package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Checkout summary with address, goods groups, coupons, points and money amounts. Money is held as
 * double, so sums can show binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004. Round
 * before displaying or comparing.
 */
public class CheckOutData implements Serializable
{
	/**
	 * Defaults to 0 when never set, as do max_pay_points and the money fields. The object fields
	 * stay null.
	 */
	private int pay_points;

	/**
	 * 用户的余额
	 */
	private double user_money;

	/**
	 * @return the pay_points
	 */
	public int getPay_points()
	{
		return pay_points;
	}


	/**
	 * @param pay_points the pay_points to set
	 */
	public void setPay_points(int pay_points)
	{
		this.pay_points = pay_points;
	}


	/**
	 * @return the user_money
	 */
	public double getUser_money()
	{
		return user_money;
	}


	/**
	 * @param user_money the user_money to set
	 */
	public void setUser_money(double user_money)
	{
		this.user_money = user_money;
	}
	
	/**
	 * 地址
	 */
	private AddressData address;
	
	/**
	 * 商品
	 */
	private ArrayList<CheckOutGoodS> goods;
	
	
	/**
	 * 优惠券
	 */
	private CheckOutBouns bonus;
	
	/**
	 * 可使用积分
	 */
	private int max_pay_points;
	
	/**
	 * 优惠金额
	 */
	private double favorable_money;

	/**
	 * @return the address
	 */
	public AddressData getAddress()
	{
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(AddressData address)
	{
		this.address = address;
	}

	/**
	 * @return the goods
	 */
	public ArrayList<CheckOutGoodS> getGoods()
	{
		return goods;
	}

	/**
	 * @param goods the goods to set
	 */
	public void setGoods(ArrayList<CheckOutGoodS> goods)
	{
		this.goods = goods;
	}

	/**
	 * @return the bonus
	 */
	public CheckOutBouns getBonus()
	{
		return bonus;
	}

	/**
	 * @param bonus the bonus to set
	 */
	public void setBonus(CheckOutBouns bonus)
	{
		this.bonus = bonus;
	}

	/**
	 * @return the max_pay_points
	 */
	public int getMax_pay_points()
	{
		return max_pay_points;
	}

	/**
	 * @param max_pay_points the max_pay_points to set
	 */
	public void setMax_pay_points(int max_pay_points)
	{
		this.max_pay_points = max_pay_points;
	}

	/**
	 * @return the favorable_money
	 */
	public double getFavorable_money()
	{
		return favorable_money;
	}

	/**
	 * @param favorable_money the favorable_money to set
	 */
	public void setFavorable_money(double favorable_money)
	{
		this.favorable_money = favorable_money;
	}
}
