/*
 * Serializable bonus entry. Its amounts are exposed only as display strings that drop a trailing
 * ".0" from whole values.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class BonusData implements Serializable {
	private int bonus_id;
	private String name;
	private double money;
	private double min_money;
	private int rang;
	private String link_url;
	private String startTime;
	private String endtime;

	public int getBonus_id() {
		return bonus_id;
	}

	public String getName() {
		return name;
	}

	public int getRang() {
		return rang;
	}

	public String getLink_url() {
		return link_url;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndtime() {
		return endtime;
	}

	/**
	 * Whole values print without decimals: 20.0 rounds to 20, the difference is 0, and the result
	 * is "20". For 20.5 the difference is non-zero, so it prints "20.5".
	 */
	public String getMoneyDoubleTrans() {
		if (Math.round(money) - money == 0) {
			return (long) money + "";
		}
		return money + "";
	}

	/**
	 * Same rule as getMoneyDoubleTrans, applied to min_money: 100.0 gives "100".
	 */
	public String getMinMoneyDoubleTrans() {
		if (Math.round(min_money) - min_money == 0) {
			return (long) min_money + "";
		}
		return min_money + "";
	}
}
