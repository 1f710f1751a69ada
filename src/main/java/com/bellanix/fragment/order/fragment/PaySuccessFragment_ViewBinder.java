/*
 * Binds PaySuccessFragment for ButterKnife. bind forwards to bindFragment, which returns a new
 * PaySuccessFragmentBinder made from the target, finder and source as the Unbinder.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessFragment_ViewBinder implements ViewBinder<PaySuccessFragment> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, PaySuccessFragment target, Object source) {
    return new PaySuccessFragmentBinder<>(target, finder, source);
  }
}
