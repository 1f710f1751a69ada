/*
 * Implements ButterKnife's ViewBinder for SearchResultListActivity: bind returns a new
 * SearchResultListActivity_ViewBinding built from the target, finder and source, typed as an
 * Unbinder.
 */
package com.bellanix.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultListActivity_ViewBinder implements ViewBinder<SearchResultListActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchResultListActivity target, Object source) {
    return new SearchResultListActivity_ViewBinding<>(target, finder, source);
  }
}
