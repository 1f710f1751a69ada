/*
 * Binds views for the account record fragment with ButterKnife. bind casts the target to that
 * fragment and returns a new MyRecommendAccountRecordFragment_ViewBinding, built from it, the
 * finder and the source, as the Unbinder.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendAccountRecordFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MyRecommendAccountRecordFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      MyRecommendAccountRecordFragment target, Object source) {
    return new MyRecommendAccountRecordFragment_ViewBinding<>(target, finder, source);
  }
}
