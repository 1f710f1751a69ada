/*
 * Read-only serializable record of an int user_id and string user_name, rank_name, invite_code and
 * reg_time.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class RecommendMemberListData implements Serializable {
	private int user_id;
	private String user_name;
	private String rank_name;
	private String invite_code;
	private String reg_time;

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getRank_name() {
		return rank_name;
	}

	public String getInvite_code() {
		return invite_code;
	}

	public String getReg_time() {
		return reg_time;
	}
}
