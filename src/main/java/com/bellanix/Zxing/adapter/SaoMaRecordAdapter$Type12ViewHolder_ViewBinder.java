package com.bellanix.Zxing.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaoMaRecordAdapter$Type12ViewHolder_ViewBinder
  implements ViewBinder<SaoMaRecordAdapter.Type12ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SaoMaRecordAdapter.Type12ViewHolder holder, Object source)
  {
    return createUnbinder(finder, holder, source);
  }

  public Unbinder createUnbinder(Finder finder, SaoMaRecordAdapter.Type12ViewHolder holder, Object source)
  {
    return new Type12ViewHolderUnbinder<>(holder, finder, source);
  }
}
