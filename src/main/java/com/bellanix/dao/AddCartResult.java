/*
 * Response wrapper whose data holds a single int size; size is 0 when never set.
 */
package com.bellanix.dao;

public class AddCartResult extends MyResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private int size;

		public int getSize() {
			return size;
		}
	}
}
