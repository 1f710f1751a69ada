/*
 * Category node whose child list holds the same type, so categories can nest to any depth.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryFirst implements Serializable {
	private int cat_id;
	private String name;
	private ArrayList<CategoryFirst> child;

	public int getCat_id() {
		return cat_id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<CategoryFirst> getChild() {
		return child;
	}
}
