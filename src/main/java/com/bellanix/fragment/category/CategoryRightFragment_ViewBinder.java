/*
 * Casts the untyped target to CategoryRightFragment and returns a CategoryRightFragmentUnbinder,
 * whose constructor performs the binding.
 */
package com.bellanix.fragment.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryRightFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // Any other target type throws ClassCastException here.
    return createUnbinder(finder, (CategoryRightFragment) target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, CategoryRightFragment target, Object source) {
    return new CategoryRightFragmentUnbinder<>(target, finder, source);
  }
}
