/*
 * Serializable summary with two int counts, member and rebate_order, and two double amounts,
 * balance and user_money.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class UserCenterRecommend implements Serializable {
	private int member;
	private int rebate_order;
	/**
	 * Amounts are doubles, so they carry binary floating-point rounding. Fields that are never set
	 * read as 0.0, and unset counts read as 0.
	 */
	private double balance;
	private double user_money;

	public int getMember() {
		return member;
	}

	public void setMember(int member) {
		this.member = member;
	}

	public int getRebate_order() {
		return rebate_order;
	}

	public void setRebate_order(int rebate_order) {
		this.rebate_order = rebate_order;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getUser_money() {
		return user_money;
	}

	public void setUser_money(double user_money) {
		this.user_money = user_money;
	}

}
