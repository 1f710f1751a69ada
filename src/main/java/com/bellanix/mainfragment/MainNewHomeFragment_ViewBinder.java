/*
 * bind casts the untyped target to MainNewHomeFragment and returns a new
 * MainNewHomeFragmentBinding built from it, the finder and the source as the Unbinder.
 */
package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainNewHomeFragment_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindFragment(finder, (MainNewHomeFragment)target, source);
  }
  
  public Unbinder bindFragment(Finder finder, MainNewHomeFragment target, Object source)
  {
    return new MainNewHomeFragmentBinding<>(target, finder, source);
  }
}
