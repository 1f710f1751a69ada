/*
 * ButterKnife view binder for MainCartFragment: bind delegates to createUnbinder, which wraps the
 * target, finder and source in a MainCartFragment_ViewBinding returned as the Unbinder.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainCartFragment_ViewBinder implements ViewBinder<MainCartFragment> {
  @Override
  public Unbinder bind(Finder finder, MainCartFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MainCartFragment target, Object source) {
    return new MainCartFragment_ViewBinding<>(target, finder, source);
  }
}
