/*
 * Serializable aggregate of three parts: a UserCenterOrder, a UserCenterRecommend and a UserData.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class UserCenterData implements Serializable {
	/**
	 * None of the three fields is initialized, so each getter may return null, and callers should
	 * check before reading nested values.
	 */
	private UserCenterOrder order;
	private UserCenterRecommend recommend;
	private UserData user;

	public UserCenterOrder getOrder() {
		return order;
	}

	public void setOrder(UserCenterOrder order) {
		this.order = order;
	}

	public UserCenterRecommend getRecommend() {
		return recommend;
	}

	public void setRecommend(UserCenterRecommend recommend) {
		this.recommend = recommend;
	}

	public UserData getUser() {
		return user;
	}

	public void setUser(UserData user) {
		this.user = user;
	}

}
