/*
 * Read-only serializable pair of an invite_code and a url.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class RecommendPeopleData implements Serializable {
	private String invite_code;
	private String url;

	public String getInvite_code() {
		return invite_code;
	}

	public String getUrl() {
		return url;
	}
}
