package com.bellanix.mainfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainNewHomeFragment_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder paramFinder, Object paramObject1, Object paramObject2)
  {
    return bindFragment(paramFinder, (MainNewHomeFragment)paramObject1, paramObject2);
  }
  
  public Unbinder bindFragment(Finder paramFinder, MainNewHomeFragment paramMainNewHomeFragment, Object paramObject)
  {
    return new MainNewHomeFragmentBinding<>(paramMainNewHomeFragment, paramFinder, paramObject);
  }
}
