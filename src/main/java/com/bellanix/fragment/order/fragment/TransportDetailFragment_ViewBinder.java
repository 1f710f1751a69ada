/*
 * Lets ButterKnife bind a TransportDetailFragment: bind casts the untyped target to that class,
 * and createBinding returns a TransportDetailFragmentBinder as the Unbinder.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransportDetailFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (TransportDetailFragment) target, source);
  }

  public Unbinder createBinding(Finder finder, TransportDetailFragment target,
      Object source) {
    return new TransportDetailFragmentBinder<>(target, finder, source);
  }
}
