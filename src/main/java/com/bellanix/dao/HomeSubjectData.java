/*
 * Holds two lists of HomeNiceData, top and below, both starting empty so getters return non-null
 * lists until a setter stores null.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class HomeSubjectData {
	private ArrayList<HomeNiceData> top = new ArrayList<HomeNiceData>();
	private ArrayList<HomeNiceData> below = new ArrayList<HomeNiceData>();

	public ArrayList<HomeNiceData> getTop() {
		return top;
	}

	public void setTop(ArrayList<HomeNiceData> top) {
		this.top = top;
	}

	public ArrayList<HomeNiceData> getBelow() {
		return below;
	}

	public void setBelow(ArrayList<HomeNiceData> below) {
		this.below = below;
	}

}
