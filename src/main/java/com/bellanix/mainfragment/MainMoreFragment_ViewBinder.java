/*
 * Connects MainMoreFragment to ButterKnife: bind casts the target and passes it, with the finder
 * and source, to a new MainMoreFragmentBinder, which is returned as the Unbinder.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainMoreFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (MainMoreFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, MainMoreFragment target, Object source) {
    return new MainMoreFragmentBinder<>(target, finder, source);
  }
}
