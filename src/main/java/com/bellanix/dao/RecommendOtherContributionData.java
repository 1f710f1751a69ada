/*
 * Read-only set of four doubles: total, unconfirm, direct and indirect. No relation between total
 * and the others is enforced here.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class RecommendOtherContributionData implements Serializable {
	private double total;
	private double unconfirm;
	private double direct;
	private double indirect;

	public double getTotal() {
		return total;
	}

	public double getUnconfirm() {
		return unconfirm;
	}

	public double getDirect() {
		return direct;
	}

	public double getIndirect() {
		return indirect;
	}
}
