/*
 * Butter Knife entry point for YinHangViewHolder. bind hands off to createUnbinder, which looks up
 * the views at once and returns the object that later clears them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YinHangViewHolder_ViewBinder
    implements ViewBinder<YinHangViewHolder> {
  @Override
  public Unbinder bind(Finder finder, YinHangViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, YinHangViewHolder target, Object source) {
    return new YinHangViewHolderUnbinder<>(target, finder, source);
  }
}
