/*
 * Holds two int counts, goods and topic, with getters only.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class Total implements Serializable {
	private int goods;
	private int topic;

	public int getGoods() {
		return goods;
	}

	public int getTopic() {
		return topic;
	}
}
