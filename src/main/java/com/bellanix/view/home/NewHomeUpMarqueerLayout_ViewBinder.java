package com.bellanix.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a NewHomeUpMarqueerLayout: bind hands its finder, target and source
 * unchanged to createUnbinder, which returns a new UpMarqueerLayoutUnbinder built from them.
 */
public final class NewHomeUpMarqueerLayout_ViewBinder implements ViewBinder<NewHomeUpMarqueerLayout> {
  @Override
  public Unbinder bind(Finder finder, NewHomeUpMarqueerLayout target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, NewHomeUpMarqueerLayout target, Object source) {
    return new UpMarqueerLayoutUnbinder<>(target, finder, source);
  }
}
