/*
 * Result type whose data is a single GoodsData, read through getData.
 */
package com.bellanix.dao;

public class ZxingResult extends MyResult {
	private GoodsData data;

	public GoodsData getData() {
		return data;
	}
}
