/*
 * ButterKnife view binder for UserBrowseListGoodsFragment. bind forwards to bindFragment, which
 * returns a new GoodsFragmentUnbinder built from the fragment, the finder and the source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserBrowseListGoodsFragment_ViewBinder implements ViewBinder<UserBrowseListGoodsFragment> {
  @Override public Unbinder bind(Finder finder, UserBrowseListGoodsFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, UserBrowseListGoodsFragment target, Object source) {
    return new GoodsFragmentUnbinder<>(target, finder, source);
  }
}
