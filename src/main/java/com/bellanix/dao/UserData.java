/*
 * Holds one user's profile: login token, name, avatar, sex, birthday, mobile, email, rank, point,
 * bonus, collects and browse counts, aiteId, real name and six notice flags. The profile fields,
 * point, aiteId and the flags have setters, so they can be changed in place on an existing object.
 * The rest are read-only. Being Serializable, it can travel as an Intent extra or in a Bundle.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class UserData implements Serializable {
	/**
	 * Token, userRank, rank_name, bonus, collects, browse and realName have no setter, so whatever
	 * fills the object is the only thing that sets them.
	 */
	private String token;
	private String userName;
	private String avatar;
	/**
	 * Sex is a plain int code, and this class puts no range on it.
	 */
	private int sex;
	private String birthday;
	private String mobile;
	private String email;
	private int userRank;
	private String rank_name;
	/**
	 * Point is the only counter with a setter, so it can be updated locally without refetching the
	 * whole object.
	 */
	private int point;
	private int bonus;
	private int collects;
	private int browse;
	private String aiteId;
	/**
	 * The six notice and sms fields are ints, each with a getter and a setter, and no set of
	 * allowed values is given here.
	 */
	private int sms_notice;
	private int weixin_notice;
	private int order_sms;
	private int pay_sms;
	private int reg_sms;
	private int dz_sms;
	private String realName;

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getUserRank() {
		return userRank;
	}

	public String getRank_name() {
		return rank_name;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getBonus() {
		return bonus;
	}

	public int getCollects() {
		return collects;
	}

	public int getBrowse() {
		return browse;
	}

	public String getAiteId() {
		return aiteId;
	}

	public void setAiteId(String aiteId) {
		this.aiteId = aiteId;
	}

	public int getSms_notice() {
		return sms_notice;
	}

	public void setSms_notice(int sms_notice) {
		this.sms_notice = sms_notice;
	}

	public int getWeixin_notice() {
		return weixin_notice;
	}

	public void setWeixin_notice(int weixin_notice) {
		this.weixin_notice = weixin_notice;
	}

	public int getOrder_sms() {
		return order_sms;
	}

	public void setOrder_sms(int order_sms) {
		this.order_sms = order_sms;
	}

	public int getPay_sms() {
		return pay_sms;
	}

	public void setPay_sms(int pay_sms) {
		this.pay_sms = pay_sms;
	}

	public int getReg_sms() {
		return reg_sms;
	}

	public void setReg_sms(int reg_sms) {
		this.reg_sms = reg_sms;
	}

	public int getDz_sms() {
		return dz_sms;
	}

	public void setDz_sms(int dz_sms) {
		this.dz_sms = dz_sms;
	}

	public String getRealName() {
		return realName;
	}
}
