/*
 * Read-only pair of an int _id, read through get_id, and a name.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class SearchResultCategoryData implements Serializable {
	private int _id;
	private String name;

	public int get_id() {
		return _id;
	}

	public String getName() {
		return name;
	}
}
