/*
 * Serializable holder of six figures: balance, frozen_money, total_rebate and unrebate as doubles,
 * and member and rebate_order as ints.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class RecommendData implements Serializable {

	/**
	 * Fields that are never set read as 0.0 or 0, so a missing value looks the same as zero.
	 * Amounts held as doubles are subject to binary floating-point rounding.
	 */
	private double balance;
	private double frozen_money;
	private int member;
	private int rebate_order;
	private double total_rebate;
	private double unrebate;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getFrozen_money() {
		return frozen_money;
	}

	public void setFrozen_money(double frozen_money) {
		this.frozen_money = frozen_money;
	}

	public int getMember() {
		return member;
	}

	public void setMember(int member) {
		this.member = member;
	}

	public double getUnrebate() {
		return unrebate;
	}

	public void setUnrebate(double unrebate) {
		this.unrebate = unrebate;
	}

	public double getTotal_rebate() {
		return total_rebate;
	}

	public void setTotal_rebate(double total_rebate) {
		this.total_rebate = total_rebate;
	}

	public int getRebate_order() {
		return rebate_order;
	}

	public void setRebate_order(int rebate_order) {
		this.rebate_order = rebate_order;
	}

}
