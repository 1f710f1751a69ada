/*
 * Read-only serializable pair of a tag string and a name.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class GoodsBonuses implements Serializable {
	private String tag;
	private String name;

	public String getTag() {
		return tag;
	}

	public String getName() {
		return name;
	}
}
