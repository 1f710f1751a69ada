/*
 * ButterKnife entry for the second header cart holder; each bind call returns a new binding that
 * sets the image and frame layout fields from source.
 */
package com.bellanix.fragment.health.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthHeaderSecondCartViewHolder_ViewBinder implements ViewBinder<HealthHeaderSecondCartViewHolder> {
  @Override public Unbinder bind(Finder finder, HealthHeaderSecondCartViewHolder target, Object source) {
    return new HealthHeaderSecondCartViewHolderBinding<>(target, finder, source);
  }
}
