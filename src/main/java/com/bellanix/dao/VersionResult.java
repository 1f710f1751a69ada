/*
 * Result type whose data is one VersionData, read through getData.
 */
package com.bellanix.dao;

public class VersionResult extends MyResult {
	private VersionData data;

	public VersionData getData() {
		return data;
	}
}
