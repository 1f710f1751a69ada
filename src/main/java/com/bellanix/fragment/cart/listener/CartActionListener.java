/*
 * Cart list callbacks: quantity change or removal by cart id, checkout and refresh.
 */
package com.bellanix.fragment.cart.listener;

/**
 * 购物车列表里的操作
 */
public interface CartActionListener {

    void onQuantityChanged(int cartId, int quantity);

    void onRemove(int cartId);

    void onCheckout();

    void onRefresh();
}
