/*
 * Hands Butter Knife's bind call for MyRecommendVipRecordFragment to VipRecordUnbinder, passing
 * target, finder and source, and returns it.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendVipRecordFragment_ViewBinder
  implements ViewBinder<MyRecommendVipRecordFragment>
{
  @Override
  public Unbinder bind(Finder finder, MyRecommendVipRecordFragment target, Object source)
  {
    return new VipRecordUnbinder<>(target, finder, source);
  }
}
