/*
 * Base of the response wrappers: an int code, 0 when never set, and a message string. Subclasses
 * add their own data field.
 */
package com.bellanix.dao;

/**
 * 接口返回结果基类 {"code":1,"message":"","data":...}
 */
public class MyResult {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
