/*
 * Response wrapper whose data is an ArrayList of Comment.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class CommentResult extends MyResult {
	private ArrayList<Comment> data;

	public ArrayList<Comment> getData() {
		return data;
	}
}
