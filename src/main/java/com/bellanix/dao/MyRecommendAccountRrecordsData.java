/*
 * Holds one account record: user_money and frozen_money as doubles, plus action_type and
 * change_time as strings.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class MyRecommendAccountRrecordsData implements Serializable{

	/**
	 * The amounts are doubles, so a value such as 0.1 is stored in binary floating point, and sums
	 * built from these fields may not be exact.
	 */
	private double user_money;
	private String action_type;
	private double frozen_money;
	/**
	 * change_time is kept as text; no parsing or format check happens here.
	 */
	private String change_time;

	public double getUser_money() {
		return user_money;
	}

	public void setUser_money(double user_money) {
		this.user_money = user_money;
	}

	public String getAction_type() {
		return action_type;
	}

	public void setAction_type(String action_type) {
		this.action_type = action_type;
	}

	public double getFrozen_money() {
		return frozen_money;
	}

	public void setFrozen_money(double frozen_money) {
		this.frozen_money = frozen_money;
	}

	public String getChange_time() {
		return change_time;
	}

	public void setChange_time(String change_time) {
		this.change_time = change_time;
	}

}
