/*
 * Binds OrderWantReturnedlFragment for ButterKnife. bind forwards to bindFragment, which returns a
 * new OrderWantReturnedlFragmentBinder built from the target, finder and source as the Unbinder.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderWantReturnedlFragment_ViewBinder implements ViewBinder<OrderWantReturnedlFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderWantReturnedlFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, OrderWantReturnedlFragment target, Object source) {
    return new OrderWantReturnedlFragmentBinder<>(target, finder, source);
  }
}
