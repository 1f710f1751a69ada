/*
 * Casts the untyped target to CategoryRightBrandFragment and returns a
 * CategoryRightBrandFragmentUnbinder, whose constructor performs the binding.
 */
package com.bellanix.fragment.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryRightBrandFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // Any other target type throws ClassCastException here.
    return createUnbinder(finder, (CategoryRightBrandFragment) target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, CategoryRightBrandFragment target, Object source) {
    return new CategoryRightBrandFragmentUnbinder<>(target, finder, source);
  }
}
