/*
 * ButterKnife ViewBinder for RecommendZxingChooseFragment. bind delegates to createUnbinder, which
 * returns a RecommendZxingChooseFragment_Unbinder built from the target, finder and source.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendZxingChooseFragment_ViewBinder implements ViewBinder<RecommendZxingChooseFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendZxingChooseFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RecommendZxingChooseFragment target,
      Object source) {
    return new RecommendZxingChooseFragment_Unbinder<>(target, finder, source);
  }
}
