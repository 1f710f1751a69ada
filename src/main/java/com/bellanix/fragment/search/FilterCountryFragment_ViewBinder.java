package com.bellanix.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterCountryFragment_ViewBinder implements ViewBinder<FilterCountryFragment> {
  @Override
  public Unbinder bind(Finder finder, FilterCountryFragment target, Object source) {
    return new FilterCountryFragment_ViewBinding<>(target, finder, source);
  }
}
