/*
 * Pairs the MyResult base with a list of PushMessageData entries held in data.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class PushMessageResult extends MyResult {

	/**
	 * Starts as an empty list, so getData is non-null until setData passes null.
	 */
	private ArrayList<PushMessageData> data = new ArrayList<PushMessageData>();

	public ArrayList<PushMessageData> getData() {
		return data;
	}

	public void setData(ArrayList<PushMessageData> data) {
		this.data = data;
	}

}
