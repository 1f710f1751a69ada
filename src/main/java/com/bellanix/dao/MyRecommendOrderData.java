/*
 * Read-only order summary: order_sn, a double money, a time string, and int status and way codes.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class MyRecommendOrderData implements Serializable {
	private String order_sn;
	private double money;
	private String time;
	private int status;
	private int way;

	public String getOrder_sn() {
		return order_sn;
	}

	public double getMoney() {
		return money;
	}

	public String getTime() {
		return time;
	}

	public int getStatus() {
		return status;
	}

	public int getWay() {
		return way;
	}
}
