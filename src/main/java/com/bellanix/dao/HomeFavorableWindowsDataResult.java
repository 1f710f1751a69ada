/*
 * Extends MyResult with one HomeFavorableWindowsData object, which is null until setData is
 * called.
 */
package com.bellanix.dao;

public class HomeFavorableWindowsDataResult extends MyResult{
	private HomeFavorableWindowsData data;

	public HomeFavorableWindowsData getData() {
		return data;
	}

	public void setData(HomeFavorableWindowsData data) {
		this.data = data;
	}

	
}
