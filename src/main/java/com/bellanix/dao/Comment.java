package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * Mixes two accessor styles. Lombok generates getters and setters for the annotated fields, for
 * example getGoods_number and setGoods_number, while the unannotated string fields have
 * hand-written ones. A new field needs one or the other.
 */
public class Comment implements Serializable {

	@Getter
	@Setter
	private int goods_number;
	@Getter
	@Setter
	private String order_sn;
	@Getter
	@Setter
	private String comment_two;
	@Getter
	@Setter
	private String comment_two_time;
	/**
	 * Both image lists start empty rather than null; the Lombok setters still accept null.
	 */
	@Getter
	@Setter
	private ArrayList<String> comment_append_imgs = new ArrayList<String>();
	@Getter
	@Setter
	private int comment_views;
	/**
	 * 评论用户名
	 */
	private String comment_user_name;
	
	/**
	 * 评论头像
	 */
	private String comment_user_photo;
	
	/**
	 * 评论时间
	 */
	private String comment_time;
	
	/**
	 * 评论内容
	 */
	private String comment_comment;
	/**
	 * 订单时间
	 */
	private String order_time;
	/**
	 * 回复内容
	 */
	private String comment_admin_reply;
	@Getter
	@Setter
	private ArrayList<String> comment_imgs = new ArrayList<String>();
	
	/**
	 * 有帮助
	 */
	@Getter
	@Setter
	private int helpful_count;
	
	/**
	 * 评论id
	 */
	@Getter
	@Setter
	private int comment_id;
	
	/**
	 * 商品id
	 */
	@Getter
	@Setter
	private int comment_goods_id;
	
	@Getter
	@Setter
	private int comment_rank;
	
	/**
	 * 订单id
	 */
	@Getter
	@Setter
	private int order_id;
	
	/**
	 * @return the comment_user_name
	 */
	public String getComment_user_name()
	{
		return comment_user_name;
	}

	/**
	 * @param comment_user_name the comment_user_name to set
	 */
	public void setComment_user_name(String comment_user_name)
	{
		this.comment_user_name = comment_user_name;
	}

	/**
	 * @return the comment_user_photo
	 */
	public String getComment_user_photo()
	{
		return comment_user_photo;
	}

	/**
	 * @param comment_user_photo the comment_user_photo to set
	 */
	public void setComment_user_photo(String comment_user_photo)
	{
		this.comment_user_photo = comment_user_photo;
	}

	/**
	 * @return the comment_time
	 */
	public String getComment_time()
	{
		return comment_time;
	}

	/**
	 * @param comment_time the comment_time to set
	 */
	public void setComment_time(String comment_time)
	{
		this.comment_time = comment_time;
	}

	/**
	 * @return the comment_comment
	 */
	public String getComment_comment()
	{
		return comment_comment;
	}

	/**
	 * @param comment_comment the comment_comment to set
	 */
	public void setComment_comment(String comment_comment)
	{
		this.comment_comment = comment_comment;
	}

	/**
	 * @return the order_time
	 */
	public String getOrder_time()
	{
		return order_time;
	}

	/**
	 * @param order_time the order_time to set
	 */
	public void setOrder_time(String order_time)
	{
		this.order_time = order_time;
	}

	/**
	 * @return the comment_admin_reply
	 */
	public String getComment_admin_reply()
	{
		return comment_admin_reply;
	}

	/**
	 * @param comment_admin_reply the comment_admin_reply to set
	 */
	public void setComment_admin_reply(String comment_admin_reply)
	{
		this.comment_admin_reply = comment_admin_reply;
	}
	
}
