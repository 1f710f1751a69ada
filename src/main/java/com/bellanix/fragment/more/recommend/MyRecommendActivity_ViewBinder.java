/*
 * Binds views for MyRecommendActivity with ButterKnife. bind casts the target and returns a new
 * MyRecommendActivity_ViewBinding, built from it, the finder and the source, as the Unbinder.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRecommendActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MyRecommendActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyRecommendActivity target,
      Object source) {
    return new MyRecommendActivity_ViewBinding<>(target, finder, source);
  }
}
