/*
 * ButterKnife ViewBinder for UserAddressLocationFragment: bind forwards to bindFragment, which
 * returns a new UserAddressLocationFragmentUnbinder made from the target, finder and source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAddressLocationFragment_ViewBinder implements ViewBinder<UserAddressLocationFragment> {
  @Override
  public Unbinder bind(Finder finder, UserAddressLocationFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, UserAddressLocationFragment target, Object source) {
    return new UserAddressLocationFragmentUnbinder<>(target, finder, source);
  }
}
