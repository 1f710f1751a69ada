/*
 * ButterKnife ViewBinder for OrderCancelFragment: bind builds an OrderCancelFragmentBinding from
 * target, finder and source and returns it.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCancelFragment_ViewBinder implements ViewBinder<OrderCancelFragment> {
  @Override public Unbinder bind(Finder finder, OrderCancelFragment target, Object source) {
    return new OrderCancelFragmentBinding<>(target, finder, source);
  }
}
