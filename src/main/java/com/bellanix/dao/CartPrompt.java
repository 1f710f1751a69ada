/*
 * Read-only serializable entry holding an int act_type, a goods_id and a name.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class CartPrompt implements Serializable {
	private int act_type;
	private int goods_id;
	private String name;

	public int getAct_type() {
		return act_type;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getName() {
		return name;
	}
}
