/*
 * Entry set only through the constructor, which takes name, image and an int link; there are no
 * setters.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class HomeNaviData implements Serializable {
	private String name;
	private String image;
	private int link;

	public HomeNaviData(String name, String image, int link) {
		this.name = name;
		this.image = image;
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public int getLink() {
		return link;
	}
}
