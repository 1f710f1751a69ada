package com.bellanix.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a NewHomeTopicLayout: bind hands its finder, target and source unchanged
 * to createUnbinder, which returns a new TopicLayoutUnbinder built from them.
 */
public final class NewHomeTopicLayout_ViewBinder implements ViewBinder<NewHomeTopicLayout> {
  @Override
  public Unbinder bind(Finder finder, NewHomeTopicLayout target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, NewHomeTopicLayout target, Object source) {
    return new TopicLayoutUnbinder<>(target, finder, source);
  }
}
