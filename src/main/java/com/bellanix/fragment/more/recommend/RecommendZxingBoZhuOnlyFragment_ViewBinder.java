/*
 * ButterKnife ViewBinder for RecommendZxingBoZhuOnlyFragment. bind delegates to createUnbinder,
 * which returns a RecommendZxingBoZhuOnlyFragment_Unbinder built from the target, finder and
 * source.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendZxingBoZhuOnlyFragment_ViewBinder implements ViewBinder<RecommendZxingBoZhuOnlyFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendZxingBoZhuOnlyFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RecommendZxingBoZhuOnlyFragment target,
      Object source) {
    return new RecommendZxingBoZhuOnlyFragment_Unbinder<>(target, finder, source);
  }
}
