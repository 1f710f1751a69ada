/*
 * Mutable record of message, time and url strings. Every field has both a setter and a getter, so
 * it can be built in code instead of only received.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class PushMessageData implements Serializable {
	private String message;
	private String time;
	private String url;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMessage() {
		return message;
	}

	public String getTime() {
		return time;
	}

	public String getUrl() {
		return url;
	}
}
