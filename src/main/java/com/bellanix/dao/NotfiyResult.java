/*
 * Extends MyResult with one NotfiyData, null until setData.
 */
package com.bellanix.dao;

public class NotfiyResult extends MyResult {

	private NotfiyData data;

	public NotfiyData getData() {
		return data;
	}

	public void setData(NotfiyData data) {
		this.data = data;
	}

}
