/*
 * Response wrapper extending MyResult whose data is a list of AdData, initialised empty so getData
 * returns an empty list before any set.
 */
package com.bellanix.dao;

import java.util.ArrayList;

public class BannerResult extends MyResult {
    private ArrayList<AdData> data = new ArrayList<AdData>();

    public ArrayList<AdData> getData() {
        return data;
    }

    public void setData(ArrayList<AdData> data) {
        this.data = data;
    }
}
