/*
 * Implements the ButterKnife ViewBinder contract for AboutmeActivity: bind forwards to bindView,
 * which returns a new AboutmeActivityUnbinder built from the target, finder and source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutmeActivity_ViewBinder implements ViewBinder<AboutmeActivity> {
  @Override public Unbinder bind(final Finder finder, final AboutmeActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(final Finder finder, final AboutmeActivity target, Object source) {
    return new AboutmeActivityUnbinder<>(target, finder, source);
  }
}
