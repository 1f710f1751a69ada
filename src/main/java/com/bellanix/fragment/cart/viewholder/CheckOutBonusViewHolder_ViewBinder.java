/*
 * Connects ButterKnife's untyped ViewBinder interface to CheckOutBonusViewHolderUnbinder: bind
 * casts the target and hands it on, and the new unbinder looks up the views in its constructor.
 */
package com.bellanix.fragment.cart.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutBonusViewHolder_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other type raises ClassCastException here.
    return createUnbinder(finder, (CheckOutBonusViewHolder) target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, CheckOutBonusViewHolder target, Object source) {
    return new CheckOutBonusViewHolderUnbinder<>(target, finder, source);
  }
}
