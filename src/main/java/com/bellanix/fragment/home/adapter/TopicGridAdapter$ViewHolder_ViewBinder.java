/*
 * Butter Knife binder for TopicGridAdapter.ViewHolder: bind forwards to bindHolder, which returns
 * a new TopicGridItemUnbinder created over the holder, finder and source.
 */
package com.bellanix.fragment.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class TopicGridAdapter$ViewHolder_ViewBinder implements ViewBinder<TopicGridAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicGridAdapter.ViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, TopicGridAdapter.ViewHolder target, Object source) {
    return new TopicGridItemUnbinder<>(target, finder, source);
  }
}
