/*
 * ButterKnife view binder for UserBrowseListTopicsFragment. bind forwards to bindFragment, which
 * returns a new TopicsFragmentUnbinder built from the fragment, the finder and the source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserBrowseListTopicsFragment_ViewBinder implements ViewBinder<UserBrowseListTopicsFragment> {
  @Override public Unbinder bind(Finder finder, UserBrowseListTopicsFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, UserBrowseListTopicsFragment target, Object source) {
    return new TopicsFragmentUnbinder<>(target, finder, source);
  }
}
