package com.bellanix.Zxing.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaoMaRecordAdapter$Type1ViewHolder_ViewBinder
  implements ViewBinder<SaoMaRecordAdapter.Type1ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SaoMaRecordAdapter.Type1ViewHolder holder, Object source)
  {
    return createUnbinder(finder, holder, source);
  }

  public Unbinder createUnbinder(Finder finder, SaoMaRecordAdapter.Type1ViewHolder holder, Object source)
  {
    return new Type1ViewHolderUnbinder<>(holder, finder, source);
  }
}
