/*
 * Read-only entry with ad_code, ad_link, a bonus_id kept as a string, and an int media_type.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class HomeFavorableWindowsData implements Serializable {
	private String ad_code;
	private String ad_link;
	private String bonus_id;
	private int media_type;

	public String getAd_code() {
		return ad_code;
	}

	public String getAd_link() {
		return ad_link;
	}

	public String getBonus_id() {
		return bonus_id;
	}

	public int getMedia_type() {
		return media_type;
	}
}
