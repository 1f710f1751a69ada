/*
 * Butter Knife binder for TixianTypeChoiceFragment: bind hands the target, finder and source to a
 * new TixianTypeChoiceFragmentUnbinder and returns it.
 */
package com.bellanix.fragment.more.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TixianTypeChoiceFragment_ViewBinder implements ViewBinder<TixianTypeChoiceFragment> {
  @Override
  public Unbinder bind(Finder finder, TixianTypeChoiceFragment target, Object source) {
    return new TixianTypeChoiceFragmentUnbinder<>(target, finder, source);
  }
}
