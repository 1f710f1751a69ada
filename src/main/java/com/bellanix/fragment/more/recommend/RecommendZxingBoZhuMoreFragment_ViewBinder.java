package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding goes to RecommendZxingBoZhuMoreFragment_Unbinder, built from target, finder and source.
 * bind only delegates to createUnbinder.
 */
public final class RecommendZxingBoZhuMoreFragment_ViewBinder implements ViewBinder<RecommendZxingBoZhuMoreFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendZxingBoZhuMoreFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RecommendZxingBoZhuMoreFragment target,
      Object source) {
    return new RecommendZxingBoZhuMoreFragment_Unbinder<>(target, finder, source);
  }
}
