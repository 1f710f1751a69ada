/*
 * Lets ButterKnife bind the V2 health header holder; each call creates a binding that sets its
 * views and click handlers and also serves as the unbinder.
 */
package com.bellanix.fragment.health.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthHeaderV2ViewHolder_ViewBinder implements ViewBinder<HealthHeaderV2ViewHolder> {
  @Override public Unbinder bind(Finder finder, HealthHeaderV2ViewHolder target, Object source) {
    return new HealthHeaderV2ViewHolderBinding<>(target, finder, source);
  }
}
