/*
 * Passes ButterKnife's bind request for UserFavouriteTopicsFragment to a new
 * UserFavouriteTopicsFragment_ViewBinding built from target, finder and source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFavouriteTopicsFragment_ViewBinder
    implements ViewBinder<UserFavouriteTopicsFragment> {
  @Override
  public Unbinder bind(Finder finder, UserFavouriteTopicsFragment target, Object source) {
    return new UserFavouriteTopicsFragment_ViewBinding<>(target, finder, source);
  }
}
