/*
 * Casts the bound object to PictureDetailActivity, throwing ClassCastException for any other type,
 * and returns a new PictureDetailActivityBinding built from the finder and source as the Unbinder.
 */
package com.bellanix.photoalbum;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PictureDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (PictureDetailActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, PictureDetailActivity target, Object source) {
    return new PictureDetailActivityBinding<>(target, finder, source);
  }
}
