/*
 * Totals the cart's item count by summing goods_number over every GoodsData in every
 * CartGoodsList.
 */
package com.bellanix.fragment.cart.util;

import com.bellanix.dao.CartGoodsList;
import com.bellanix.dao.GoodsData;

import java.util.ArrayList;

/**
 * 购物车商品总件数
 */
public class CartCountCalculator {

    public static int calculate(ArrayList<CartGoodsList> goodsGroups) {
        int count = 0;
        for (CartGoodsList group : goodsGroups) {
            // Groups with a null goods list add nothing; for example, groups holding quantities 2
            // and 3 plus one null group give 5.
            if (group.getGoods() != null) {
                for (GoodsData goods : group.getGoods()) {
                    count += goods.getGoods_number();
                }
            }
        }
        return count;
    }
}
