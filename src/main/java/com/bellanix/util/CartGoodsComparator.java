/*
 * Hands the ordering of cart goods groups to CartGoodsList's own compareTo, so both orders always
 * agree.
 */
package com.bellanix.util;

import com.bellanix.dao.CartGoodsList;

import java.util.Comparator;

/**
 * 购物车商品组排序：没有清单提示的组在前（见 CartGoodsList.compareTo）
 */
public class CartGoodsComparator implements Comparator<CartGoodsList> {

    @Override
    public int compare(CartGoodsList lhs, CartGoodsList rhs) {
        return lhs.compareTo(rhs);
    }
}
