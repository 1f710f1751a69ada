/*
 * Wraps a single boolean isSend, false by default and read through isSend().
 */
package com.bellanix.dao;

import java.io.Serializable;

public class IsSendData implements Serializable{
	private boolean isSend;

	public boolean isSend() {
		return isSend;
	}

	public void setIsSend(boolean isSend) {
		this.isSend = isSend;
	}

}
