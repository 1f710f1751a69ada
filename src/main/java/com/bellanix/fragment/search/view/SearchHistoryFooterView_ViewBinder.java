/*
 * Implements ButterKnife's ViewBinder for SearchHistoryFooterView by returning a new
 * SearchHistoryFooterView_ViewBinding built from the target, finder and source.
 */
package com.bellanix.fragment.search.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryFooterView_ViewBinder implements ViewBinder<SearchHistoryFooterView> {
  @Override
  public Unbinder bind(Finder finder, SearchHistoryFooterView target, Object source) {
    return new SearchHistoryFooterView_ViewBinding<>(target, finder, source);
  }
}
