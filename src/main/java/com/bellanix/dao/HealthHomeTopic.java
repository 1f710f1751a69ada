/*
 * Holds one topic's text and picture fields along with ids, type and cat_id. Every accessor simply
 * stores or returns its field except getTopic_id, which prefers _id over topic_id. String fields
 * default to null and int fields to 0.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class HealthHomeTopic implements Serializable{


	private int _id;
	private String title;
	private String data;
	private String description;
	private int type;
	private int topic_id;
	private String fsummery;
	private String fdetail;
	private String small_pic;
	private String top_pic;
	/**
	 * _description is separate from description; each has its own accessors, and neither falls
	 * back to the other.
	 */
	private String _description;
	private String app_pic;
	
	
	
	public String getApp_pic() {
		return app_pic;
	}

	public void setApp_pic(String app_pic) {
		this.app_pic = app_pic;
	}

	private int cat_id;
	

	public String get_description() {
		return _description;
	}

	public void set_description(String _description) {
		this._description = _description;
	}

	public String getTop_pic() {
		return top_pic;
	}

	public void setTop_pic(String top_pic) {
		this.top_pic = top_pic;
	}

	public String getSmall_pic() {
		return small_pic;
	}

	public void setSmall_pic(String small_pic) {
		this.small_pic = small_pic;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getTitle() {
		return title;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns _id when it is non-zero, otherwise topic_id. With _id 3 and topic_id 7 it gives 3;
	 * with _id 0 and topic_id 7 it gives 7. A genuine _id of 0 therefore looks the same as an
	 * unset one.
	 */
	public int getTopic_id() {
		return get_id()!=0?get_id():topic_id;
	}

	/**
	 * While _id is non-zero, setting topic_id has no visible effect on getTopic_id.
	 */
	public void setTopic_id(int topic_id) {
		this.topic_id = topic_id;
	}

	public String getFsummery() {
		return fsummery;
	}

	public void setFsummery(String fsummery) {
		this.fsummery = fsummery;
	}

	public String getFdetail() {
		return fdetail;
	}

	public void setFdetail(String fdetail) {
		this.fdetail = fdetail;
	}

	public int getCat_id() {
		return cat_id;
	}

	public void setCat_id(int cat_id) {
		this.cat_id = cat_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
