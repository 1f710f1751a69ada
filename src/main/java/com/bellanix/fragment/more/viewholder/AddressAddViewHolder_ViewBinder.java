/*
 * Butter Knife entry point for AddressAddViewHolder. bind hands off to createUnbinder, which looks
 * up the views at once and returns the object that later clears them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressAddViewHolder_ViewBinder
    implements ViewBinder<AddressAddViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddressAddViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, AddressAddViewHolder target, Object source) {
    return new AddressAddViewHolderUnbinder<>(target, finder, source);
  }
}
