/*
 * Read-only order detail. It reuses AddressData for distribution and GoodsData for items. money is
 * a list of OrderDetailMoneyData key/value lines, and transport is an OrderDetailTransportData
 * name and number. status and create_time are strings, action is an int code, and amount and price
 * are separate doubles that nothing here keeps in step with the money lines.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailData implements Serializable {
	private String order_sn;
	private String status;
	private String create_time;
	private AddressData distribution;
	private String pay_name;
	private double amount;
	private String postscript;
	private ArrayList<GoodsData> items;
	private double price;
	private ArrayList<OrderDetailMoneyData> money;
	private OrderDetailTransportData transport;
	private int action;

	public String getOrder_sn() {
		return order_sn;
	}

	public String getStatus() {
		return status;
	}

	public String getCreate_time() {
		return create_time;
	}

	public AddressData getDistribution() {
		return distribution;
	}

	public String getPay_name() {
		return pay_name;
	}

	public double getAmount() {
		return amount;
	}

	public String getPostscript() {
		return postscript;
	}

	public ArrayList<GoodsData> getItems() {
		return items;
	}

	public double getPrice() {
		return price;
	}

	public ArrayList<OrderDetailMoneyData> getMoney() {
		return money;
	}

	public OrderDetailTransportData getTransport() {
		return transport;
	}

	public int getAction() {
		return action;
	}
}
