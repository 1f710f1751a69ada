/*
 * Passes ButterKnife's bind request for UserFavouriteGoodsFragment to a new
 * UserFavouriteGoodsFragment_ViewBinding built from target, finder and source.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFavouriteGoodsFragment_ViewBinder
    implements ViewBinder<UserFavouriteGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, UserFavouriteGoodsFragment target, Object source) {
    return new UserFavouriteGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
