package com.bellanix.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a SubjectHotView: bind hands its finder, target and source unchanged to
 * createUnbinder, which returns a new SubjectHotViewUnbinder built from them.
 */
public final class SubjectHotView_ViewBinder implements ViewBinder<SubjectHotView> {
  @Override
  public Unbinder bind(Finder finder, SubjectHotView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SubjectHotView target, Object source) {
    return new SubjectHotViewUnbinder<>(target, finder, source);
  }
}
