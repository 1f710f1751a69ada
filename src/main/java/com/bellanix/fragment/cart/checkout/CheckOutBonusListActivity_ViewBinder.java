/*
 * ButterKnife binder for CheckOutBonusListActivity: bind delegates to createBinder, which returns
 * a CheckOutBonusListActivityBinding built from the target, Finder and source as the Unbinder.
 */
package com.bellanix.fragment.cart.checkout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutBonusListActivity_ViewBinder implements ViewBinder<CheckOutBonusListActivity> {
  @Override public Unbinder bind(Finder finder, CheckOutBonusListActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, CheckOutBonusListActivity target, Object source) {
    return new CheckOutBonusListActivityBinding<>(target, finder, source);
  }
}
