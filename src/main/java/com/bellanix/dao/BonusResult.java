/*
 * Response wrapper extending MyResult whose data carries one BonusList and stays null until
 * setData is called.
 */
package com.bellanix.dao;

/**
 * 优惠券列表
 */
public class BonusResult extends MyResult
{
    private BonusList data;

    public BonusList getData()
    {
        return data;
    }

    public void setData(BonusList data)
    {
        this.data = data;
    }

}
