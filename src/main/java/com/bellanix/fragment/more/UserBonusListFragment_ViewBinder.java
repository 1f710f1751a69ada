/*
 * ButterKnife ViewBinder for UserBonusListFragment: bind forwards to bindFragment, which returns a
 * new UserBonusListFragmentUnbinder made from the target, finder and source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserBonusListFragment_ViewBinder implements ViewBinder<UserBonusListFragment> {
  @Override
  public Unbinder bind(Finder finder, UserBonusListFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, UserBonusListFragment target, Object source) {
    return new UserBonusListFragmentUnbinder<>(target, finder, source);
  }
}
