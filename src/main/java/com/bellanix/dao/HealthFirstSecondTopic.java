/*
 * Pairs an int _id with one HealthHomeTopic; topic is null until setTopic.
 */
package com.bellanix.dao;

public class HealthFirstSecondTopic {
	private int _id;
	private HealthHomeTopic topic;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public HealthHomeTopic getTopic() {
		return topic;
	}

	public void setTopic(HealthHomeTopic topic) {
		this.topic = topic;
	}
}
