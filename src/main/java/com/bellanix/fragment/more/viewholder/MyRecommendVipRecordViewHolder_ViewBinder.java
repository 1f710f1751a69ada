/*
 * Butter Knife entry point for MyRecommendVipRecordViewHolder. bind passes to createUnbinder,
 * which looks up the row's views at once and returns the object that later clears them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendVipRecordViewHolder_ViewBinder
    implements ViewBinder<MyRecommendVipRecordViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRecommendVipRecordViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      MyRecommendVipRecordViewHolder target, Object source) {
    return new MyRecommendVipRecordViewHolderUnbinder<>(target, finder, source);
  }
}
