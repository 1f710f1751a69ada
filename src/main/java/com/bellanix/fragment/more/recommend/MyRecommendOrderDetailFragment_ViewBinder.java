/*
 * Binds MyRecommendOrderDetailFragment's views for ButterKnife. bind forwards to createUnbinder,
 * which returns a new DetailFragmentUnbinder built from the target fragment, the finder and the
 * source object.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendOrderDetailFragment_ViewBinder implements ViewBinder<MyRecommendOrderDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MyRecommendOrderDetailFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyRecommendOrderDetailFragment target,
      Object source) {
    return new DetailFragmentUnbinder<>(target, finder, source);
  }
}
