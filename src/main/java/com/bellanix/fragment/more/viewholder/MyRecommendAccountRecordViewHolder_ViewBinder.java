/*
 * Butter Knife entry point for MyRecommendAccountRecordViewHolder. bind hands off to
 * createUnbinder, which looks up the row's views at once and returns the object that later clears
 * them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendAccountRecordViewHolder_ViewBinder
    implements ViewBinder<MyRecommendAccountRecordViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRecommendAccountRecordViewHolder target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      MyRecommendAccountRecordViewHolder target, Object source) {
    return new MyRecommendAccountRecordViewHolderUnbinder<>(target, finder, source);
  }
}
