/*
 * Butter Knife binder for TixianFragment: bind returns a new TixianFragmentUnbinder built from the
 * target, finder and source.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TixianFragment_ViewBinder implements ViewBinder<TixianFragment> {
  @Override
  public Unbinder bind(Finder finder, TixianFragment target, Object source) {
    return new TixianFragmentUnbinder<>(target, finder, source);
  }
}
