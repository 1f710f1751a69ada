/*
 * Butter Knife entry point for MyRecommendTixianViewHolder. bind passes to createUnbinder, which
 * looks up the row's views at once and returns the object that later clears them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendTixianViewHolder_ViewBinder
    implements ViewBinder<MyRecommendTixianViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRecommendTixianViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      MyRecommendTixianViewHolder target, Object source) {
    return new MyRecommendTixianViewHolderUnbinder<>(target, finder, source);
  }
}
