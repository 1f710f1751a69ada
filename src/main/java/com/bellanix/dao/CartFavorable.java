/*
 * Read-only serializable pair of a name and a double value.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class CartFavorable implements Serializable {
	private String name;
	private double value;

	public String getName() {
		return name;
	}

	public double getValue() {
		return value;
	}
}
