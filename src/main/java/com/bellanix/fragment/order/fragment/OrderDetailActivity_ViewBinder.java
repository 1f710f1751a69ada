/*
 * Binds OrderDetailActivity for ButterKnife: bind casts the target, and createUnbinder returns an
 * OrderDetailActivityUnbinder built from the target, finder and source.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (OrderDetailActivity) target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, final OrderDetailActivity target, Object source) {
    return new OrderDetailActivityUnbinder<>(target, finder, source);
  }
}
