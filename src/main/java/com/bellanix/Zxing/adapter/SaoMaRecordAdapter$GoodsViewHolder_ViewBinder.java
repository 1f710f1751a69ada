/*
 * Butter Knife ViewBinder for SaoMaRecordAdapter.GoodsViewHolder: bind() delegates to
 * createUnbinder, which returns a new GoodsViewHolderUnbinder built from the holder, finder and
 * source.
 */
package com.bellanix.Zxing.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaoMaRecordAdapter$GoodsViewHolder_ViewBinder
  implements ViewBinder<SaoMaRecordAdapter.GoodsViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SaoMaRecordAdapter.GoodsViewHolder holder, Object source)
  {
    return createUnbinder(finder, holder, source);
  }

  public Unbinder createUnbinder(Finder finder, SaoMaRecordAdapter.GoodsViewHolder holder, Object source)
  {
    return new GoodsViewHolderUnbinder<>(holder, finder, source);
  }
}
