/*
 * Butter Knife view binder for CheckOutActivity: bind forwards to createBinder, which returns a
 * new CheckOutActivityBinding built over the target, finder and source as the Unbinder.
 */
package com.bellanix.fragment.cart.checkout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutActivity_ViewBinder implements ViewBinder<CheckOutActivity> {
  @Override public Unbinder bind(Finder finder, CheckOutActivity target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, CheckOutActivity target, Object source) {
    return new CheckOutActivityBinding<>(target, finder, source);
  }
}
