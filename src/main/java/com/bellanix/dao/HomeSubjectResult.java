/*
 * Extends MyResult with a HomeSubjectData created eagerly, so getData() and its two lists are
 * non-null by default.
 */
package com.bellanix.dao;

public class HomeSubjectResult extends MyResult {

	private HomeSubjectData data = new HomeSubjectData();

	public HomeSubjectData getData() {
		return data;
	}

	public void setData(HomeSubjectData data) {
		this.data = data;
	}

}
