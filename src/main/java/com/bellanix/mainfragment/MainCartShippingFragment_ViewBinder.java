/*
 * Gives ButterKnife a binder that creates a MainCartShippingFragment_ViewBinding for the target
 * fragment, finder and source of each bind call.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainCartShippingFragment_ViewBinder implements ViewBinder<MainCartShippingFragment> {
  @Override public Unbinder bind(Finder finder, MainCartShippingFragment target, Object source) {
    return new MainCartShippingFragment_ViewBinding<>(target, finder, source);
  }
}
