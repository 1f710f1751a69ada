/*
 * Butter Knife entry point for AddressViewHolder. bind hands off to createUnbinder, which looks up
 * the views at once and returns the object that later clears them.
 */
package com.bellanix.fragment.more.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressViewHolder_ViewBinder
    implements ViewBinder<AddressViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddressViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, AddressViewHolder target, Object source) {
    return new AddressViewHolderUnbinder<>(target, finder, source);
  }
}
