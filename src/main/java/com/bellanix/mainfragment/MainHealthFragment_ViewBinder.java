/*
 * Butter Knife view binder for MainHealthFragment: bind defers to bindFragment, which returns a
 * new MainHealthFragmentBinder built from the target, finder and source.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHealthFragment_ViewBinder implements ViewBinder<MainHealthFragment> {
  @Override
  public Unbinder bind(Finder finder, MainHealthFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, MainHealthFragment target, Object source) {
    return new MainHealthFragmentBinder<MainHealthFragment>(target, finder, source);
  }
}
