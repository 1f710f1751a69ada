/*
 * Acts as the ViewBinder for TransportItemViewHolder: bind forwards to
 * bindTransportItemViewHolder, which returns a new TransportItemViewHolderBinder that performs the
 * lookups and later undoes them through unbind.
 */
package com.bellanix.fragment.order.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransportItemViewHolder_ViewBinder implements ViewBinder<TransportItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TransportItemViewHolder target, Object source) {
    return bindTransportItemViewHolder(finder, target, source);
  }

  public Unbinder bindTransportItemViewHolder(Finder finder, final TransportItemViewHolder target,
      Object source) {
    // Every call builds a fresh binder, so each holder gets its own Unbinder.
    return new TransportItemViewHolderBinder<>(target, finder, source);
  }
}
