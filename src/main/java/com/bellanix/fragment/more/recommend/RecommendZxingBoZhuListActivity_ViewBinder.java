/*
 * ButterKnife ViewBinder for RecommendZxingBoZhuListActivity. bind only delegates to
 * createUnbinder, which builds a RecommendZxingBoZhuListActivity_Unbinder from the target, finder
 * and source.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendZxingBoZhuListActivity_ViewBinder implements ViewBinder<RecommendZxingBoZhuListActivity> {
  @Override
  public Unbinder bind(Finder finder, RecommendZxingBoZhuListActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RecommendZxingBoZhuListActivity target,
      Object source) {
    return new RecommendZxingBoZhuListActivity_Unbinder<>(target, finder, source);
  }
}
