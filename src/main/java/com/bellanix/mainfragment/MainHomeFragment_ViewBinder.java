/*
 * Butter Knife view binder for MainHomeFragment: bind defers to bindFragment, which returns a new
 * MainHomeFragmentBinder built from the target, finder and source.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeFragment_ViewBinder implements ViewBinder<MainHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, MainHomeFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, MainHomeFragment target, Object source) {
    return new MainHomeFragmentBinder<MainHomeFragment>(target, finder, source);
  }
}
