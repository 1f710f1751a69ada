/*
 * Holds three lists of AdData named slider, top1 and top2.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class HealthAdsData implements Serializable{
	/**
	 * No list is initialized, so each getter returns null until its setter runs; callers must
	 * check before iterating.
	 */
	private ArrayList<AdData> slider;
	private ArrayList<AdData> top1;
	private ArrayList<AdData> top2;

	public ArrayList<AdData> getSlider() {
		return slider;
	}

	public void setSlider(ArrayList<AdData> slider) {
		this.slider = slider;
	}

	public ArrayList<AdData> getTop1() {
		return top1;
	}

	public void setTop1(ArrayList<AdData> top1) {
		this.top1 = top1;
	}

	public ArrayList<AdData> getTop2() {
		return top2;
	}

	public void setTop2(ArrayList<AdData> top2) {
		this.top2 = top2;
	}
}
