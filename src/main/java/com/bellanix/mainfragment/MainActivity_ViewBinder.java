/*
 * Binds a MainActivity: bind forwards to bindActivity, which returns a new MainActivityUnbinder
 * built from the activity, finder and source.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, MainActivity activity, Object source) {
    return new MainActivityUnbinder<>(activity, finder, source);
  }
}
