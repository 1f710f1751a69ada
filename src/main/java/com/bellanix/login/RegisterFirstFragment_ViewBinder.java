/*
 * Connects RegisterFirstFragment to ButterKnife's ViewBinder interface: bind delegates to
 * createUnbinder, which returns a new RegisterFirstFragmentUnbinder built from the target, finder
 * and source.
 */
package com.bellanix.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFirstFragment_ViewBinder implements ViewBinder<RegisterFirstFragment> {
  @Override public Unbinder bind(Finder finder, RegisterFirstFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RegisterFirstFragment target, Object source) {
    return new RegisterFirstFragmentUnbinder<>(target, finder, source);
  }
}
