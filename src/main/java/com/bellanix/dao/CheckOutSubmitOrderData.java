/*
 * Serializable holder of a single read-only order_sn string.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class CheckOutSubmitOrderData implements Serializable {
	private String order_sn;

	public String getOrder_sn() {
		return order_sn;
	}
}
