/*
 * Binds OrderWantReturnedCaseFragment for ButterKnife. bind forwards to bindFragment, which
 * returns a new OrderWantReturnedCaseFragmentBinder made from the target, finder and source as the
 * Unbinder.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderWantReturnedCaseFragment_ViewBinder implements ViewBinder<OrderWantReturnedCaseFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderWantReturnedCaseFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, OrderWantReturnedCaseFragment target, Object source) {
    return new OrderWantReturnedCaseFragmentBinder<>(target, finder, source);
  }
}
