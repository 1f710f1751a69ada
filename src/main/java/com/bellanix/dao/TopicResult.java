/*
 * Result type whose data is one TopicData, read through getData.
 */
package com.bellanix.dao;

public class TopicResult extends MyResult {
	private TopicData data;

	public TopicData getData() {
		return data;
	}
}
