/*
 * Mutable key/value line with a string key and a double value, used by the money lists of order
 * details.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class OrderDetailMoneyData implements Serializable {
	private String key;
	private double value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
