/*
 * Implements ButterKnife's ViewBinder for SearchResultActivity: bind returns a new
 * SearchResultActivity_ViewBinding built from the target, finder and source, typed as an Unbinder.
 */
package com.bellanix.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultActivity_ViewBinder implements ViewBinder<SearchResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchResultActivity target, Object source) {
    return new SearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
