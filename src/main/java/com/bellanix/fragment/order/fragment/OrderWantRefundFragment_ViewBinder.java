/*
 * Binds OrderWantRefundFragment for ButterKnife. bind forwards to bindFragment, which returns a
 * new OrderWantRefundFragmentBinder built from the target, finder and source as the Unbinder.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderWantRefundFragment_ViewBinder implements ViewBinder<OrderWantRefundFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderWantRefundFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, OrderWantRefundFragment target, Object source) {
    return new OrderWantRefundFragmentBinder<>(target, finder, source);
  }
}
