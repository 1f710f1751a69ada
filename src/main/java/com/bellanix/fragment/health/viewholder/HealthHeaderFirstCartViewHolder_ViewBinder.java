/*
 * ButterKnife entry for the first header cart holder; each bind call returns a fresh binding that
 * fills the holder's two view fields from source.
 */
package com.bellanix.fragment.health.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthHeaderFirstCartViewHolder_ViewBinder implements ViewBinder<HealthHeaderFirstCartViewHolder> {
  @Override public Unbinder bind(Finder finder, HealthHeaderFirstCartViewHolder target, Object source) {
    return new HealthHeaderFirstCartViewHolderBinding<>(target, finder, source);
  }
}
