/*
 * Holds a single code string, read through getCode, with no setter.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class VerifyData implements Serializable {
	private String code;

	public String getCode() {
		return code;
	}
}
