/*
 * Mutable serializable pair of an int comment_id and an ip string.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class CommentHelpData implements Serializable {
	private int comment_id;
	private String ip;

	public int getComment_id() {
		return comment_id;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
