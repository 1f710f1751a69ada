package com.bellanix.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DetailActivity_ViewBinder implements ViewBinder<DetailActivity> {
  /**
   * Butter Knife entry point. It creates the generated binding for DetailActivity.
   */
  @Override
  public Unbinder bind(Finder finder, DetailActivity target, Object source) {
    return new DetailActivity_ViewBinding<>(target, finder, source);
  }
}
