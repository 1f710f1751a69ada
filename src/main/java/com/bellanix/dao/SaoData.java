/*
 * Serializable record of two image path strings plus one GoodsData.
 */
package com.bellanix.dao;

import java.io.Serializable;

public class SaoData implements Serializable {

	private String good_canshu_imagepath;
	private String qrimagepath;
	/**
	 * When this is non-null, GoodsData must itself be serializable, or Java serialization of a
	 * SaoData fails with NotSerializableException.
	 */
	private GoodsData goodsData;

	public String getGood_canshu_imagepath() {
		return good_canshu_imagepath;
	}

	public void setGood_canshu_imagepath(String good_canshu_imagepath) {
		this.good_canshu_imagepath = good_canshu_imagepath;
	}

	public String getQrimagepath() {
		return qrimagepath;
	}

	public void setQrimagepath(String qrimagepath) {
		this.qrimagepath = qrimagepath;
	}

	public GoodsData getGoodsData() {
		return goodsData;
	}

	public void setGoodsData(GoodsData goodsData) {
		this.goodsData = goodsData;
	}

}
