/*
 * Holds the country, stock and brand choices and turns them into an ampersand-joined string of
 * filter=FILTER_... terms. The constructor installs getDefaultBrand, with id -1 and name "全部",
 * which matches the default country, so a fresh filter yields only filter=FILTER_STOCK:false.
 */
package com.bellanix.dao;

import android.text.TextUtils;

import java.net.URLEncoder;

public class SearchFilter {
	private String country = "全部";
	private boolean stock = false;
	private CategoryBrandData categoryBrandData;

	public SearchFilter() {
		categoryBrandData = getDefaultBrand();
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public boolean isStock() {
		return stock;
	}

	public void setStock(boolean stock) {
		this.stock = stock;
	}

	public CategoryBrandData getCategoryBrandData() {
		return categoryBrandData;
	}

	public void setCategoryBrandData(CategoryBrandData categoryBrandData) {
		this.categoryBrandData = categoryBrandData;
	}

	/**
	 * Skips the country when it is empty or "全部" and otherwise URL-encodes it as UTF-8. Stock is
	 * always added, and the brand only when its id is not -1. Example: stock true and brand 7
	 * gives filter=FILTER_STOCK:true&filter=FILTER_BRAND:7.
	 */
	public String getParames() {
		String data = "";
		try {
			StringBuffer buffer = new StringBuffer();
			if (!TextUtils.isEmpty(country) && !country.equals("全部")) {
				buffer.append("filter=FILTER_COUNTRY:"
						+ URLEncoder.encode(country, "UTF-8"));
				buffer.append("&");
			}
			buffer.append("filter=FILTER_STOCK:" + stock);
			buffer.append("&");
			if (categoryBrandData != null) {
				if (categoryBrandData.getBrand_id() != -1) {
					buffer.append("filter=FILTER_BRAND:"
							+ categoryBrandData.getBrand_id());
					buffer.append("&");
				}

			}
			// Each term ends with &, and the stock term guarantees at least one, so cutting the
			// last character removes exactly the trailing separator.
			data = buffer.toString().substring(0, buffer.length() - 1);
		} catch (Exception e) {

		}

		return data;

	}

	/**
	 * Builds a lone brand term without country or stock, so 12 gives filter=FILTER_BRAND:12.
	 */
	public String getBrandParames(int brand_id) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("filter=FILTER_BRAND:" + brand_id);

		return buffer.toString();
	}

	public static CategoryBrandData getDefaultBrand() {
		CategoryBrandData categoryBrandData = new CategoryBrandData();
		categoryBrandData.setName("全部");
		categoryBrandData.setBrand_id(-1);
		return categoryBrandData;
	}
}
