/*
 * Combines a list of HealthHomeTopic entries with one HealthHomeUser; neither field is
 * initialized, so both are null until set.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class HealthHomeData implements Serializable{
	private ArrayList<HealthHomeTopic> topics;
	private HealthHomeUser user;

	public ArrayList<HealthHomeTopic> getTopics() {
		return topics;
	}

	public void setTopics(ArrayList<HealthHomeTopic> topics) {
		this.topics = topics;
	}

	public HealthHomeUser getUser() {
		return user;
	}

	public void setUser(HealthHomeUser user) {
		this.user = user;
	}
}
