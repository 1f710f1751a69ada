/*
 * Binds MyRecommendOrderRecordFragment's views for ButterKnife. bind forwards to createUnbinder,
 * which returns a new RecordFragmentUnbinder built from the target fragment, the finder and the
 * source object.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendOrderRecordFragment_ViewBinder implements ViewBinder<MyRecommendOrderRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, MyRecommendOrderRecordFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyRecommendOrderRecordFragment target,
      Object source) {
    return new RecordFragmentUnbinder<>(target, finder, source);
  }
}
