/*
 * Connects RegisterFragment to ButterKnife's ViewBinder interface: bind delegates to
 * createUnbinder, which returns a new RegisterFragmentUnbinder built from the target, finder and
 * source.
 */
package com.bellanix.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFragment_ViewBinder implements ViewBinder<RegisterFragment> {
  @Override public Unbinder bind(Finder finder, RegisterFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RegisterFragment target, Object source) {
    return new RegisterFragmentUnbinder<>(target, finder, source);
  }
}
