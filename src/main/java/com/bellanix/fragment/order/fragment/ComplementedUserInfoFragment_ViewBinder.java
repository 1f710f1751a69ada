/*
 * ButterKnife ViewBinder for ComplementedUserInfoFragment: bind builds a
 * ComplementedUserInfoFragmentBinding from target, finder and source and returns it.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplementedUserInfoFragment_ViewBinder implements ViewBinder<ComplementedUserInfoFragment> {
  @Override public Unbinder bind(Finder finder, ComplementedUserInfoFragment target, Object source) {
    return new ComplementedUserInfoFragmentBinding<>(target, finder, source);
  }
}
