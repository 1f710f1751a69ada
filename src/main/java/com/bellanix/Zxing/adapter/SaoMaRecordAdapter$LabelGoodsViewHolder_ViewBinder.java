/*
 * Butter Knife ViewBinder for SaoMaRecordAdapter.LabelGoodsViewHolder: bind() delegates to
 * createUnbinder, which returns a new LabelGoodsViewHolderUnbinder built from the holder, finder
 * and source.
 */
package com.bellanix.Zxing.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaoMaRecordAdapter$LabelGoodsViewHolder_ViewBinder
  implements ViewBinder<SaoMaRecordAdapter.LabelGoodsViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SaoMaRecordAdapter.LabelGoodsViewHolder holder, Object source)
  {
    return createUnbinder(finder, holder, source);
  }

  public Unbinder createUnbinder(Finder finder, SaoMaRecordAdapter.LabelGoodsViewHolder holder, Object source)
  {
    return new LabelGoodsViewHolderUnbinder<>(holder, finder, source);
  }
}
