/*
 * ButterKnife binder for CheckOutChoiceActivity: bind delegates to createBinder, which returns a
 * CheckOutChoiceActivityBinding built from the target, Finder and source as the Unbinder.
 */
package com.bellanix.fragment.cart.checkout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutChoiceActivity_ViewBinder implements ViewBinder<CheckOutChoiceActivity> {
  @Override public Unbinder bind(Finder finder, CheckOutChoiceActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, CheckOutChoiceActivity target, Object source) {
    return new CheckOutChoiceActivityBinding<>(target, finder, source);
  }
}
