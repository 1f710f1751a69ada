/*
 * Orders bonuses by their endtime string, with a null endtime treated as empty so it sorts first.
 */
package com.bellanix.util;

import com.bellanix.dao.BonusData;

import java.util.Comparator;

/**
 * 红包按到期时间排序，先到期的在前
 */
public class BonusComparator implements Comparator<BonusData> {

    @Override
    public int compare(BonusData lhs, BonusData rhs) {
        String left = lhs.getEndtime() == null ? "" : lhs.getEndtime();
        String right = rhs.getEndtime() == null ? "" : rhs.getEndtime();
        // Plain string order, which matches time order only when all endtimes share one
        // fixed-width format.
        return left.compareTo(right);
    }
}
