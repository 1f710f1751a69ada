/*
 * Extends MyResult with a list of HealthHomeTopic entries. The list starts empty, so getData is
 * non-null by default.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class TopicsBrowseResult extends MyResult {
	private ArrayList<HealthHomeTopic> data = new ArrayList<HealthHomeTopic>();

	public ArrayList<HealthHomeTopic> getData() {
		return data;
	}

	public void setData(ArrayList<HealthHomeTopic> data) {
		this.data = data;
	}

}
