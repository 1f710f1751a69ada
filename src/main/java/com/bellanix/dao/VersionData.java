/*
 * A plain holder and, unlike its neighbours, not Serializable. version_code is an int, so it can
 * be compared numerically.
 */
package com.bellanix.dao;

/**
 * 服务器上最新的版本：版本号、版本名、更新说明、下载地址
 */
public class VersionData {
	private int version_code;
	private String version_name;
	private String content;
	private String url;

	public int getVersion_code() {
		return version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}
}
