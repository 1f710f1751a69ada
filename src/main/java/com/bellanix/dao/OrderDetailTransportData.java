/*
 * Read-only name and number, both kept as strings, so leading zeros in number survive.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class OrderDetailTransportData implements Serializable {
	private String name;
	private String number;

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}
}
