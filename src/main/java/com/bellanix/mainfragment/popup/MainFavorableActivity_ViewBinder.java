/*
 * Casts the bound object to MainFavorableActivity, which throws ClassCastException for any other
 * type, and returns a new MainFavorableActivityBinding as the Unbinder that later releases the
 * views.
 */
package com.bellanix.mainfragment.popup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFavorableActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (MainFavorableActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, MainFavorableActivity target, Object source) {
    return new MainFavorableActivityBinding<>(target, finder, source);
  }
}
