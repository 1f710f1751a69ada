/*
 * Read-only serializable record holding amount as a double and status, apply_date, user_name,
 * note, payment, realname and account as strings. The id field is _id, read through get_id.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class MyRecommendTixianData implements Serializable {
	private int _id;
	private double amount;
	private String status;
	private String apply_date;
	private String user_name;
	private String note;
	private String payment;
	private String realname;
	private String account;

	public int get_id() {
		return _id;
	}

	public double getAmount() {
		return amount;
	}

	public String getStatus() {
		return status;
	}

	public String getApply_date() {
		return apply_date;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getNote() {
		return note;
	}

	public String getPayment() {
		return payment;
	}

	public String getRealname() {
		return realname;
	}

	public String getAccount() {
		return account;
	}
}
