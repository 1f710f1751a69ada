/*
 * ButterKnife ViewBinder for OrdeCommentListFragment: bind builds an
 * OrdeCommentListFragmentBinding from target, finder and source and returns it.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrdeCommentListFragment_ViewBinder implements ViewBinder<OrdeCommentListFragment> {
  @Override public Unbinder bind(Finder finder, OrdeCommentListFragment target, Object source) {
    return new OrdeCommentListFragmentBinding<>(target, finder, source);
  }
}
