/*
 * Implements the ButterKnife ViewBinder contract for NotfiyActivity: bind forwards to bindView,
 * which returns a new NotfiyActivityUnbinder built from the target, finder and source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotfiyActivity_ViewBinder implements ViewBinder<NotfiyActivity> {
  @Override public Unbinder bind(final Finder finder, final NotfiyActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(final Finder finder, final NotfiyActivity target, Object source) {
    return new NotfiyActivityUnbinder<>(target, finder, source);
  }
}
