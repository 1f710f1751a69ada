/*
 * ButterKnife entry for the health item holder; each bind call returns a new unbinder made from
 * the holder, finder and source.
 */
package com.bellanix.fragment.health.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthItemViewHolder_ViewBinder implements ViewBinder<HealthItemViewHolder> {
  @Override public Unbinder bind(Finder finder, HealthItemViewHolder target, Object source) {
    return new HealthItemViewHolderUnbinder<>(target, finder, source);
  }
}
