/*
 * Supplies the view binding for OrderListActivity by returning an OrderListActivityUnbinder built
 * from the given target, finder and source.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListActivity_ViewBinder implements ViewBinder<OrderListActivity> {
  @Override public Unbinder bind(Finder finder, OrderListActivity target, Object source) {
    return new OrderListActivityUnbinder<>(target, finder, source);
  }
}
