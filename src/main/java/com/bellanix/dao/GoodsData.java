/*
 * Holds one product's data as plain mutable fields with getters and setters, plus a nested
 * GoodsSpec, a GoodsExt and an image list. Most accessors just store or return a field. Two
 * methods derive values: getSecondBoolean turns the second string into a flag, and
 * getGoodsPriceDoubleTrans formats goods_price as text without a trailing ".0". Reference fields
 * are stored and returned as the same objects, so a caller that changes a returned list or array
 * changes this product.
 */
package com.bellanix.dao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品实体类
 */
public class GoodsData implements Serializable {
	private int goods_id;
	private int goods_count;
	private int purchaser_count;
	private String goods_rating;
	private int sales_count;
	private String goods_spec;
	private double goods_market_price;
	private String goods_brief;
	private double goods_price;
	private int supplier_id;
	private String supplier_name;
	private String goods_name;
	private String goods_thumb;
	private String goods_desc;
	private String goods_img;
	/**
	 * is_reall and is_gift are ints, unlike the boolean flags declared below, and default to 0
	 * until set.
	 */
	private int is_reall;
	private String suppliers_name;
	private double market_price;
	private int goods_number;
	private int is_gift;
	private double promote_price;
	private String dietitian;
	private String dietitian_image;
	private String shiyong_info;
	/**
	 * _id is kept apart from goods_id; nothing in this class keeps the two in step.
	 */
	private int catId, is_returned, _id;
	/**
	 * All four flags default to false; is_on_sale and is_promote are read through is_on_sale() and
	 * is_promote() rather than isX-style names.
	 */
	private boolean isReturnOrderSelect, follow, is_promote,is_on_sale;
	private boolean checked;
	/**
	 * relation is null until setRelation; getRelation returns the same array, so writes through it
	 * change this object.
	 */
	private int[] relation;
	/**
	 * spec and goods_ext are null until set; goods_ext carries related goods, preferential offers
	 * and comments.
	 */
	private GoodsSpec spec;
	private GoodsExt goods_ext;
	/**
	 * imgs stays null until setImgs is called, unlike list fields in sibling classes that start
	 * empty.
	 */
	private ArrayList<String> imgs;
	private String cn_link;
	
	public boolean is_on_sale() {
		return is_on_sale;
	}

	public void setIs_on_sale(boolean is_on_sale) {
		this.is_on_sale = is_on_sale;
	}

	public String getCn_link() {
		return cn_link;
	}

	public void setCn_link(String cn_link) {
		this.cn_link = cn_link;
	}

	public String getDietitian_image() {
		return dietitian_image;
	}

	public void setDietitian_image(String dietitian_image) {
		this.dietitian_image = dietitian_image;
	}

	public String getShiyong_info() {
		return shiyong_info;
	}

	public void setShiyong_info(String shiyong_info) {
		this.shiyong_info = shiyong_info;
	}

	public String getDietitian() {
		return dietitian;
	}

	public void setDietitian(String dietitian) {
		this.dietitian = dietitian;
	}

	public double getPromote_price() {
		return promote_price;
	}

	public void setPromote_price(double promote_price) {
		this.promote_price = promote_price;
	}

	public int getIs_returned() {
		return is_returned;
	}

	public void setIs_returned(int is_returned) {
		this.is_returned = is_returned;
	}

	public int getGoods_count() {
		return goods_count;
	}

	public void setGoods_count(int goods_count) {
		this.goods_count = goods_count;
	}

	/**
	 * second is a string flag that only getSecondBoolean interprets.
	 */
	private String second;

	public boolean isReturnOrderSelect() {
		return isReturnOrderSelect;
	}

	public void setIsReturnOrderSelect(boolean isReturnOrderSelect) {
		this.isReturnOrderSelect = isReturnOrderSelect;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int[] getRelation() {
		return relation;
	}

	public void setRelation(int[] relation) {
		this.relation = relation;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public int getIs_gift() {
		return is_gift;
	}

	public void setIs_gift(int is_gift) {
		this.is_gift = is_gift;
	}

	public int getGoods_number() {
		return goods_number;
	}

	public void setGoods_number(int goods_number) {
		this.goods_number = goods_number;
	}

	public double getMarket_price() {
		return market_price;
	}

	public void setMarket_price(double market_price) {
		this.market_price = market_price;
	}

	public String getSuppliers_name() {
		return suppliers_name;
	}

	public void setSuppliers_name(String suppliers_name) {
		this.suppliers_name = suppliers_name;
	}

	public int getIs_reall() {
		return is_reall;
	}

	public void setIs_reall(int is_reall) {
		this.is_reall = is_reall;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	public double getGoods_market_price() {
		return goods_market_price;
	}

	public void setGoods_market_price(double goods_market_price) {
		this.goods_market_price = goods_market_price;
	}

	public String getGoods_brief() {
		return goods_brief;
	}

	public void setGoods_brief(String goods_brief) {
		this.goods_brief = goods_brief;
	}

	public int getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(int supplier_id) {
		this.supplier_id = supplier_id;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public boolean is_promote() {
		return is_promote;
	}

	public void setIs_promote(boolean is_promote) {
		this.is_promote = is_promote;
	}

	public GoodsSpec getSpec() {
		return spec;
	}

	public void setSpec(GoodsSpec spec) {
		this.spec = spec;
	}

	public GoodsExt getGoods_ext() {
		return goods_ext;
	}

	public void setGoods_ext(GoodsExt goods_ext) {
		this.goods_ext = goods_ext;
	}

	public String getGoods_thumb() {
		return goods_thumb;
	}

	public void setGoods_thumb(String goods_thumb) {
		this.goods_thumb = goods_thumb;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public double getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(double goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_spec() {
		return goods_spec;
	}

	public void setGoods_spec(String goods_spec) {
		this.goods_spec = goods_spec;
	}

	public int getSales_count() {
		return sales_count;
	}

	public void setSales_count(int sales_count) {
		this.sales_count = sales_count;
	}

	public String getGoods_rating() {
		return goods_rating;
	}

	public void setGoods_rating(String goods_rating) {
		this.goods_rating = goods_rating;
	}

	public int getPurchaser_count() {
		return purchaser_count;
	}

	public boolean isFollow() {
		return follow;
	}

	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	public void setPurchaser_count(int purchaser_count) {
		this.purchaser_count = purchaser_count;
	}

	public String getGoods_desc() {
		return goods_desc;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	/**
	 * True only when second is exactly "Y"; null, "y" or "N" all give false, and calling equals on
	 * the literal avoids a NullPointerException when second is unset.
	 */
	public boolean getSecondBoolean() {
		return "Y".equals(getSecond());
	}

	public void setGoods_desc(String goods_desc) {
		this.goods_desc = goods_desc;
	}

	/**
	 * Returns goods_price as text and drops the fractional part when the price is whole: 12.0
	 * gives "12" and 12.5 gives "12.5".
	 */
	public String getGoodsPriceDoubleTrans() {

		// Math.round returns a long, and the difference is exactly 0 only for whole values within
		// long range. NaN rounds to 0, but 0 minus NaN is NaN, so NaN falls through to "NaN".
		if (Math.round(getGoods_price()) - getGoods_price() == 0
				) {
			// The cast to long also keeps large whole prices out of scientific notation:
			// 12345678.0 prints as "12345678" instead of "1.2345678E7".
			return (long) getGoods_price() + "";
		}
		// Non-whole values use the default double-to-string conversion, so 0.1 stays "0.1", but
		// very large or very small values may appear in E notation.
		return getGoods_price() + "";
	}

	public ArrayList<String> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<String> imgs) {
		this.imgs = imgs;
	}

}
