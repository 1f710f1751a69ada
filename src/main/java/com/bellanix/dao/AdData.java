/*
 * Serializable advertisement entry holding ad_code, ad_link, link_man, link_phone and a goods_id.
 * It is read-only: there are getters only, with no setters or constructor.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class AdData implements Serializable {
	private String ad_code;
	private String ad_link;
	private String link_man;
	private String link_phone;
	private int goods_id;

	public String getAd_code() {
		return ad_code;
	}

	public String getAd_link() {
		return ad_link;
	}

	public String getLink_man() {
		return link_man;
	}

	public String getLink_phone() {
		return link_phone;
	}

	public int getGoods_id() {
		return goods_id;
	}
}
