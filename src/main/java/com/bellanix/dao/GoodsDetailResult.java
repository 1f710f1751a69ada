/*
 * Response wrapper whose data is a single GoodsData object.
 */
package com.bellanix.dao;

public class GoodsDetailResult extends MyResult {
	private GoodsData data;

	public GoodsData getData() {
		return data;
	}
}
