/*
 * Serializable record of one topic's fields: a URI, a follow flag, a top picture, summery and
 * detail text, and a list of TopicComboData entries.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicData implements Serializable {

	private String url_uri;
	/**
	 * Defaults to false when never set.
	 */
	private boolean follow;
	private String top_pic;
	private String summery;
	private String detail;
	/**
	 * Has no initializer and stays null until setCombo is called. Serializing a non-empty list
	 * requires TopicComboData to be serializable.
	 */
	private ArrayList<TopicComboData> combo;

	public String getUrl_uri() {
		return url_uri;
	}

	public void setUrl_uri(String url_uri) {
		this.url_uri = url_uri;
	}

	public boolean isFollow() {
		return follow;
	}

	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	public String getTop_pic() {
		return top_pic;
	}

	public void setTop_pic(String top_pic) {
		this.top_pic = top_pic;
	}

	public String getSummery() {
		return summery;
	}

	public void setSummery(String summery) {
		this.summery = summery;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public ArrayList<TopicComboData> getCombo() {
		return combo;
	}

	public void setCombo(ArrayList<TopicComboData> combo) {
		this.combo = combo;
	}

}
