package com.bellanix.dao;

import java.util.ArrayList;

/**
 * @category (评论得有帮助返回对象
 *
 */
public class CommentHelpResult  {

	/**
	 * Unlike the other result types, this one does not extend MyResult, so it carries only data.
	 * The list starts empty.
	 */
	private ArrayList<com.bellanix.dao.CommentHelpData> data = new ArrayList<>();

	/**
	 * @return the data
	 */
	public ArrayList<com.bellanix.dao.CommentHelpData> getData()
	{
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(ArrayList<com.bellanix.dao.CommentHelpData> data)
	{
		this.data = data;
	}
}
