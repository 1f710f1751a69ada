/*
 * ButterKnife view binder for GoodsDetailTopFragment: bind passes target, finder and source to a
 * new GoodsDetailTopFragment_ViewBinding and returns it as the Unbinder.
 */
package com.bellanix.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailTopFragment_ViewBinder implements ViewBinder<GoodsDetailTopFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailTopFragment target, Object source) {
    return new GoodsDetailTopFragment_ViewBinding<>(target, finder, source);
  }
}
