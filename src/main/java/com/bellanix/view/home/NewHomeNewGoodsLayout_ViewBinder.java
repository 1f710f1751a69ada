/*
 * Lets ButterKnife bind a NewHomeNewGoodsLayout: bind hands its finder, target and source
 * unchanged to createUnbinder, which returns a new NewGoodsLayoutUnbinder built from them.
 */
package com.bellanix.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewHomeNewGoodsLayout_ViewBinder implements ViewBinder<NewHomeNewGoodsLayout> {
  @Override
  public Unbinder bind(Finder finder, NewHomeNewGoodsLayout target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, NewHomeNewGoodsLayout target, Object source) {
    return new NewGoodsLayoutUnbinder<>(target, finder, source);
  }
}
