/*
 * Lets ButterKnife bind a PaySuccessIdCardFragment: bind casts the untyped target to that class,
 * and createBinding returns a PaySuccessIdCardFragmentBinder as the Unbinder.
 */
package com.bellanix.fragment.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessIdCardFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (PaySuccessIdCardFragment) target, source);
  }

  public Unbinder createBinding(Finder finder, PaySuccessIdCardFragment target,
      Object source) {
    return new PaySuccessIdCardFragmentBinder<>(target, finder, source);
  }
}
