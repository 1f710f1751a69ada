/*
 * ButterKnife view binder for MainNewHealthFragment: bind delegates to bindFragment, which returns
 * a MainNewHealthFragmentBinder built from the target, finder and source.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainNewHealthFragment_ViewBinder
    implements ViewBinder<MainNewHealthFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MainNewHealthFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final MainNewHealthFragment target,
      Object source) {
    return new MainNewHealthFragmentBinder<>(target, finder, source);
  }
}
