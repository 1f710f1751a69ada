/*
 * Result type whose data is a plain String rather than an object.
 */
package com.bellanix.dao;

public class UpLoadImageResult extends MyResult {
	private String data;

	public String getData() {
		return data;
	}
}
