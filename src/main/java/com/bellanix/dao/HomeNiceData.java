/*
 * Read-only serializable pair of an image string and a link string.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class HomeNiceData implements Serializable {
	private String image;
	private String link;

	public String getImage() {
		return image;
	}

	public String getLink() {
		return link;
	}
}
