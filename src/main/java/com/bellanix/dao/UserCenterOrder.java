/*
 * Serializable set of four int order counters: unpay, declaration, unrecevied and unevaluation.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class UserCenterOrder implements Serializable {

	/**
	 * Each counter is a primitive int, so an absent value reads as 0 rather than null. Callers
	 * therefore cannot tell a missing count from a real zero.
	 */
	private int unpay;
	private int declaration;
	private int unrecevied;
	private int unevaluation;

	public int getUnpay() {
		return unpay;
	}

	public void setUnpay(int unpay) {
		this.unpay = unpay;
	}

	public int getDeclaration() {
		return declaration;
	}

	public void setDeclaration(int declaration) {
		this.declaration = declaration;
	}

	public int getUnrecevied() {
		return unrecevied;
	}

	public void setUnrecevied(int unrecevied) {
		this.unrecevied = unrecevied;
	}

	public int getUnevaluation() {
		return unevaluation;
	}

	public void setUnevaluation(int unevaluation) {
		this.unevaluation = unevaluation;
	}

}
