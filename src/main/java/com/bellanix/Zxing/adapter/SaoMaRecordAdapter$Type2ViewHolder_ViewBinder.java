package com.bellanix.Zxing.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaoMaRecordAdapter$Type2ViewHolder_ViewBinder
  implements ViewBinder<SaoMaRecordAdapter.Type2ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SaoMaRecordAdapter.Type2ViewHolder holder, Object source)
  {
    return createUnbinder(finder, holder, source);
  }

  public Unbinder createUnbinder(Finder finder, SaoMaRecordAdapter.Type2ViewHolder holder, Object source)
  {
    return new Type2ViewHolderUnbinder<>(holder, finder, source);
  }
}
