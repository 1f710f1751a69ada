/*
 * Holds a commentId kept as a string, read-only.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class SendCommentResultData implements Serializable {
	private String commentId;

	public String getCommentId() {
		return commentId;
	}
}
