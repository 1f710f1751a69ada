package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for one list of ad entries plus an integer id; the list is null and the id 0
 * until set.
 */
public class AdListData implements Serializable
{
	private ArrayList<AdData> ad;
	private int _id;

	public ArrayList<AdData> getAd()
	{
		return ad;
	}

	public void setAd(ArrayList<AdData> ad)
	{
		this.ad = ad;
	}

	/**
	 * @return the _id
	 */
	public int get_id()
	{
		return _id;
	}

	/**
	 * @param _id the _id to set
	 */
	public void set_id(int _id)
	{
		this._id = _id;
	}

}
