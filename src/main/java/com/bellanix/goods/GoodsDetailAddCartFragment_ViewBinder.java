/*
 * Generated Butter Knife hook whose bind creates a GoodsDetailAddCartFragment_ViewBinding for the
 * target, finder and source and returns it as the Unbinder.
 */
package com.bellanix.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GoodsDetailAddCartFragment_ViewBinder implements ViewBinder<GoodsDetailAddCartFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailAddCartFragment target, Object source) {
    return new GoodsDetailAddCartFragment_ViewBinding<>(target, finder, source);
  }
}
