/*
 * Response wrapper whose data is a single CartData object.
 */
package com.bellanix.dao;

public class CartResult extends MyResult {
	private CartData data;

	public CartData getData() {
		return data;
	}
}
