/*
 * Implements the ButterKnife ViewBinder contract for GuideActivity: bind forwards to bindView,
 * which returns a new GuideActivityUnbinder built from the target, finder and source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override public Unbinder bind(final Finder finder, final GuideActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(final Finder finder, final GuideActivity target, Object source) {
    return new GuideActivityUnbinder<>(target, finder, source);
  }
}
