/*
 * One entry made of a time string and a context string, read-only.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class TransportDetailLiat implements Serializable {
	private String time;
	private String context;

	public String getTime() {
		return time;
	}

	public String getContext() {
		return context;
	}
}
