/*
 * Butter Knife entry point for MyRecommendOrderRecordViewHolder. bind passes to createUnbinder,
 * which looks up the row's views at once and returns the object that later clears them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendOrderRecordViewHolder_ViewBinder
    implements ViewBinder<MyRecommendOrderRecordViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRecommendOrderRecordViewHolder target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      MyRecommendOrderRecordViewHolder target, Object source) {
    return new MyRecommendOrderRecordViewHolderUnbinder<>(target, finder, source);
  }
}
