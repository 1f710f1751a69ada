/*
 * Read-only order record. It reuses AddressData for distribution and lists money lines as
 * OrderDetailMoneyData key/value pairs. A MyRecommendOrderData sits under rebate. Unlike
 * MyRecommendOrderData, status is a string here, and create_time and order_dis are strings. amount
 * and price are separate doubles, and nothing here ties them to the money lines.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class MyRecommendRebateorderData implements Serializable {
	private String order_sn;
	private AddressData distribution;
	private String create_time;
	private String status;
	private double amount;
	private ArrayList<OrderDetailMoneyData> money;
	private double price;
	private String order_dis;
	private MyRecommendOrderData rebate;

	public String getOrder_sn() {
		return order_sn;
	}

	public AddressData getDistribution() {
		return distribution;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getStatus() {
		return status;
	}

	public double getAmount() {
		return amount;
	}

	public ArrayList<OrderDetailMoneyData> getMoney() {
		return money;
	}

	public double getPrice() {
		return price;
	}

	public String getOrder_dis() {
		return order_dis;
	}

	public MyRecommendOrderData getRebate() {
		return rebate;
	}
}
