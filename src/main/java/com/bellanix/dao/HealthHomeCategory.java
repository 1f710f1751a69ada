/*
 * Serializable holder of a single read-only name string.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class HealthHomeCategory implements Serializable {
	private String name;

	public String getName() {
		return name;
	}
}
