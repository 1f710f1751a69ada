/*
 * Builds a FilterBrandFragment_ViewBinding for the given fragment, finder and source, and returns
 * it as the Unbinder for those bindings.
 */
package com.bellanix.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterBrandFragment_ViewBinder implements ViewBinder<FilterBrandFragment> {
  @Override
  public Unbinder bind(Finder finder, FilterBrandFragment target, Object source) {
    return new FilterBrandFragment_ViewBinding<>(target, finder, source);
  }
}
