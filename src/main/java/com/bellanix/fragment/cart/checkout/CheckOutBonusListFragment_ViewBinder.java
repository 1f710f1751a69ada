/*
 * ButterKnife binder for CheckOutBonusListFragment: bind delegates to createBinder, which returns
 * a CheckOutBonusListFragmentBinding built from the target, Finder and source as the Unbinder.
 */
package com.bellanix.fragment.cart.checkout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutBonusListFragment_ViewBinder implements ViewBinder<CheckOutBonusListFragment> {
  @Override public Unbinder bind(Finder finder, CheckOutBonusListFragment target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, CheckOutBonusListFragment target, Object source) {
    return new CheckOutBonusListFragmentBinding<>(target, finder, source);
  }
}
