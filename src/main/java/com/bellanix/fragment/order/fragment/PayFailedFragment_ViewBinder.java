/*
 * Binds PayFailedFragment for ButterKnife. bind forwards to bindFragment, which returns a new
 * PayFailedFragmentBinder made from the target, finder and source as the Unbinder.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFailedFragment_ViewBinder implements ViewBinder<PayFailedFragment> {
  @Override
  public Unbinder bind(Finder finder, PayFailedFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, PayFailedFragment target, Object source) {
    return new PayFailedFragmentBinder<>(target, finder, source);
  }
}
