/*
 * Response wrapper whose data is an ArrayList of LocationData.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class LocationResult extends MyResult {
	private ArrayList<LocationData> data;

	public ArrayList<LocationData> getData() {
		return data;
	}
}
