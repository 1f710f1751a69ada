/*
 * Connects ButterKnife's untyped ViewBinder interface to CheckOutGoodsItemViewHolderUnbinder: bind
 * casts the target, and the new unbinder binds its views in the constructor.
 */
package com.bellanix.fragment.cart.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutGoodsItemViewHolder_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // Passing any other target type raises ClassCastException at this cast.
    return createUnbinder(finder, (CheckOutGoodsItemViewHolder) target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, CheckOutGoodsItemViewHolder target, Object source) {
    return new CheckOutGoodsItemViewHolderUnbinder<>(target, finder, source);
  }
}
