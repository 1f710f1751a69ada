/*
 * Hands Butter Knife's bind call for MyRecommendTixianRecordFragment to TixianRecordUnbinder,
 * passing target, finder and source, and returns it.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendTixianRecordFragment_ViewBinder
  implements ViewBinder<MyRecommendTixianRecordFragment>
{
  @Override
  public Unbinder bind(Finder finder, MyRecommendTixianRecordFragment target, Object source)
  {
    return new TixianRecordUnbinder<>(target, finder, source);
  }
}
