/*
 * Butter Knife entry point for BonusItemViewHoder. bind hands off to createUnbinder, which looks
 * up the views at once and returns the object that later clears them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BonusItemViewHoder_ViewBinder
    implements ViewBinder<BonusItemViewHoder> {
  @Override
  public Unbinder bind(Finder finder, BonusItemViewHoder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, BonusItemViewHoder target, Object source) {
    return new BonusItemViewHoderUnbinder<>(target, finder, source);
  }
}
