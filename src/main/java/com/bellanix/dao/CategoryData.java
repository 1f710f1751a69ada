/*
 * Pairs a list of CategoryFirst entries with a list of CategoryBrandData entries. Both start
 * empty, so callers get empty lists rather than null unless a setter passes null.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class CategoryData {
    private ArrayList<CategoryFirst> category = new ArrayList<CategoryFirst>();
    private ArrayList<CategoryBrandData> brand = new ArrayList<CategoryBrandData>();

    public ArrayList<CategoryFirst> getCategory() {
        return category;
    }

    /**
     * Stores the passed reference as is, so later changes the caller makes to that list show
     * through here.
     */
    public void setCategory(ArrayList<CategoryFirst> category) {
        this.category = category;
    }

    public ArrayList<CategoryBrandData> getBrand() {
        return brand;
    }

    public void setBrand(ArrayList<CategoryBrandData> brand) {
        this.brand = brand;
    }
}
