/*
 * Brand entry with an id, a name and a logo. The id and name have setters; the logo has only a
 * getter.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class CategoryBrandData implements Serializable {
	private int brand_id;
	private String name;
	private String logo;

	public int getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}
}
