package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Coupon choices at checkout: yes holds usable coupons, no holds unusable ones, selectBonusData
 * the chosen one. All three are null unless assigned.
 */
public class CheckOutBouns implements Serializable
{
	private BonusData selectBonusData;

	/**
	 * @return the selectBonusData
	 */
	public BonusData getSelectBonusData()
	{
		return selectBonusData;
	}

	/**
	 * @param selectBonusData the selectBonusData to set
	 */
	public void setSelectBonusData(BonusData selectBonusData)
	{
		this.selectBonusData = selectBonusData;
	}
	/**
	 * 可用优惠券
	 */
	private ArrayList<BonusData> yes;
	
	/**
	 * 不可用优惠券
	 */
	private ArrayList<BonusData> no;

	/**
	 * @return the yes
	 */
	public ArrayList<BonusData> getYes()
	{
		return yes;
	}

	/**
	 * @param yes the yes to set
	 */
	public void setYes(ArrayList<BonusData> yes)
	{
		this.yes = yes;
	}

	/**
	 * @return the no
	 */
	public ArrayList<BonusData> getNo()
	{
		return no;
	}

	/**
	 * @param no the no to set
	 */
	public void setNo(ArrayList<BonusData> no)
	{
		this.no = no;
	}
}
