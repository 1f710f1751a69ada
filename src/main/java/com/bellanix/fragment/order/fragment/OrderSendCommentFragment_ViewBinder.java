/*
 * Supplies the view binding for OrderSendCommentFragment by returning an
 * OrderSendCommentFragmentUnbinder built from the given target, finder and source.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSendCommentFragment_ViewBinder implements ViewBinder<OrderSendCommentFragment> {
  @Override public Unbinder bind(Finder finder, OrderSendCommentFragment target, Object source) {
    return new OrderSendCommentFragmentUnbinder<>(target, finder, source);
  }
}
