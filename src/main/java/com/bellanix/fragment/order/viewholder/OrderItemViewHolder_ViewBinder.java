/*
 * Acts as the ViewBinder for OrderItemViewHolder: bind forwards to bindOrderItemViewHolder, which
 * builds an OrderItemViewHolderBinder whose constructor does all the view lookups.
 */
package com.bellanix.fragment.order.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderItemViewHolder_ViewBinder implements ViewBinder<OrderItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderItemViewHolder target, Object source) {
    return bindOrderItemViewHolder(finder, target, source);
  }

  public Unbinder bindOrderItemViewHolder(Finder finder, final OrderItemViewHolder target,
      Object source) {
    // The returned binder is the Unbinder that clears these bindings.
    return new OrderItemViewHolderBinder<>(target, finder, source);
  }
}
