/*
 * Lets ButterKnife bind a SearchResultTopicListActivity. bind passes straight to bindActivity,
 * which builds the unbinder object that holds the activity's view bindings and releases them
 * later.
 */
package com.bellanix.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultTopicListActivity_ViewBinder implements ViewBinder<SearchResultTopicListActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchResultTopicListActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SearchResultTopicListActivity target,
      Object source) {
    return new SearchResultTopicListActivityUnbinder<>(target, finder, source);
  }
}
