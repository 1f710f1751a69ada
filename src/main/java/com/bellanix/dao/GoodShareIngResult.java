/*
 * Response wrapper extending MyResult that carries a single GoodShareIngData in data, which stays
 * null until setData is called.
 */
package com.bellanix.dao;

public class GoodShareIngResult extends MyResult {

	/**
	 * 数据
	 */
	private GoodShareIngData data;

	/**
	 * 获取数据
	 */
	public GoodShareIngData getData() {
		return data;
	}

	/**
	 * 设置数据
	 * 
	 * @param data
	 */
	public void setData(GoodShareIngData data) {
		this.data = data;
	}
}
