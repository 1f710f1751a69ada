/*
 * Lets ButterKnife bind the health header holder; each call returns a new unbinder built from the
 * holder, finder and source view.
 */
package com.bellanix.fragment.health.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthHeaderViewHolder_ViewBinder implements ViewBinder<HealthHeaderViewHolder> {
  @Override public Unbinder bind(Finder finder, HealthHeaderViewHolder target, Object source) {
    return new HealthHeaderViewHolderUnbinder<>(target, finder, source);
  }
}
