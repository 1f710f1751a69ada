/*
 * Extends MyResult with a RecommendPeopleData payload in data, which is null until setData is
 * called.
 */
package com.bellanix.dao;

public class RecommendPeopleResult extends MyResult{
    private RecommendPeopleData data;

    public RecommendPeopleData getData() {
        return data;
    }
    public void setData(RecommendPeopleData data) {
        this.data = data;
    }
}
