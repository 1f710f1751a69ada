/*
 * Holds coupon data as two BonusData lists, not_use and used. Both start as empty lists, so the
 * getters return non-null lists unless a setter is given null.
 */
package com.bellanix.dao;

import java.util.ArrayList;

/**
 * 优惠券列表数据
 */
public class BonusList
{
    private ArrayList<BonusData> not_use = new ArrayList<BonusData>();
    private ArrayList<BonusData> used= new ArrayList<BonusData>();
    
    public ArrayList<BonusData> getNot_use()
    {
        return not_use;
    }
    public void setNot_use(ArrayList<BonusData> not_use)
    {
        this.not_use = not_use;
    }
    public ArrayList<BonusData> getUsed()
    {
        return used;
    }
    public void setUsed(ArrayList<BonusData> used)
    {
        this.used = used;
    }
}
