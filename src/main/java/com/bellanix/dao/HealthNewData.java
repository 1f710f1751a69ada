/*
 * Combines a HealthAdsData with a HealthHomeUser; both are null until their setters run.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class HealthNewData implements Serializable{
	private HealthAdsData ads;
	private HealthHomeUser user;

	public HealthAdsData getAds() {
		return ads;
	}

	public void setAds(HealthAdsData ads) {
		this.ads = ads;
	}

	public HealthHomeUser getUser() {
		return user;
	}

	public void setUser(HealthHomeUser user) {
		this.user = user;
	}

}
