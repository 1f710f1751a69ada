/*
 * Hands Butter Knife's bind call for MyRecommendOtherContributionFragment to
 * OtherContributionUnbinder and returns it as the Unbinder, passing the target, finder and source
 * unchanged.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendOtherContributionFragment_ViewBinder
  implements ViewBinder<MyRecommendOtherContributionFragment>
{
  @Override
  public Unbinder bind(Finder finder, MyRecommendOtherContributionFragment target, Object source)
  {
    return new OtherContributionUnbinder<>(target, finder, source);
  }
}
