/*
 * Extends MyResult with a list of HealthHomeTopic entries; the list is null until setData.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class HealthAllTopicResult extends MyResult {
	private ArrayList<HealthHomeTopic> data;

	public ArrayList<HealthHomeTopic> getData() {
		return data;
	}

	public void setData(ArrayList<HealthHomeTopic> data) {
		this.data = data;
	}
}
