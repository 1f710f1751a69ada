/*
 * Implements ButterKnife's ViewBinder for SearchHotHeadView by returning a new
 * SearchHotHeadView_ViewBinding built from the target, finder and source.
 */
package com.bellanix.fragment.search.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHotHeadView_ViewBinder implements ViewBinder<SearchHotHeadView> {
  @Override
  public Unbinder bind(Finder finder, SearchHotHeadView target, Object source) {
    return new SearchHotHeadView_ViewBinding<>(target, finder, source);
  }
}
