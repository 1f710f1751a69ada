/*
 * Butter Knife binder for RecommendZxingVipFragment: bind hands the target, finder and source to a
 * new RecommendZxingVipFragmentUnbinder and returns it.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendZxingVipFragment_ViewBinder implements ViewBinder<RecommendZxingVipFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendZxingVipFragment target, Object source) {
    return new RecommendZxingVipFragmentUnbinder<>(target, finder, source);
  }
}
