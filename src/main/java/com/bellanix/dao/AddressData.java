/*
 * Serializable delivery address. Province, city and district are each stored as both an int id and
 * a name. Only those six fields have setters, so a region choice can change them while address_id,
 * consignee, mobile, address and isdef keep their received values. Each id and its name are set by
 * separate calls, so a caller must update both to keep them matching.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class AddressData implements Serializable {
	private int address_id;
	private String consignee;
	private String mobile;
	private int province;
	private String provinceName;
	private int city;
	private String cityName;
	private int district;
	private String districtName;
	private String address;
	private boolean isdef;

	public int getAddress_id() {
		return address_id;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getDistrict() {
		return district;
	}

	public void setDistrict(int district) {
		this.district = district;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getAddress() {
		return address;
	}

	public boolean isdef() {
		return isdef;
	}
}
