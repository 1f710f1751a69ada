/*
 * Hands Butter Knife's bind call for MyRecommendTixianDetailFragment to TixianDetailUnbinder,
 * passing target, finder and source, and returns it.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendTixianDetailFragment_ViewBinder
  implements ViewBinder<MyRecommendTixianDetailFragment>
{
  @Override
  public Unbinder bind(Finder finder, MyRecommendTixianDetailFragment target, Object source)
  {
    return new TixianDetailUnbinder<>(target, finder, source);
  }
}
