/*
 * Casts the untyped target to CategoryLeftFragment and returns a CategoryLeftFragmentUnbinder,
 * whose constructor performs the view binding.
 */
package com.bellanix.fragment.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryLeftFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other type throws ClassCastException here.
    return createUnbinder(finder, (CategoryLeftFragment) target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, CategoryLeftFragment target, Object source) {
    return new CategoryLeftFragmentUnbinder<>(target, finder, source);
  }
}
