/*
 * ButterKnife binder for CheckOutGoodsListActivity: bind delegates to createBinder, which returns
 * a CheckOutGoodsListActivityBinding built from the target, Finder and source as the Unbinder.
 */
package com.bellanix.fragment.cart.checkout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutGoodsListActivity_ViewBinder implements ViewBinder<CheckOutGoodsListActivity> {
  @Override public Unbinder bind(Finder finder, CheckOutGoodsListActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, CheckOutGoodsListActivity target, Object source) {
    return new CheckOutGoodsListActivityBinding<>(target, finder, source);
  }
}
