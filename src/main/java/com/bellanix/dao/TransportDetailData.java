/*
 * Holds errCode, message, expSpellName, nu, tel and status, plus an ordered list of
 * TransportDetailLiat entries under data. Every field is read-only through getters.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class TransportDetailData implements Serializable {
	private int errCode;
	private String message;
	private String expSpellName;
	private String nu;
	private String tel;
	private int status;
	private ArrayList<TransportDetailLiat> data;

	public int getErrCode() {
		return errCode;
	}

	public String getMessage() {
		return message;
	}

	public String getExpSpellName() {
		return expSpellName;
	}

	public String getNu() {
		return nu;
	}

	public String getTel() {
		return tel;
	}

	public int getStatus() {
		return status;
	}

	public ArrayList<TransportDetailLiat> getData() {
		return data;
	}
}
