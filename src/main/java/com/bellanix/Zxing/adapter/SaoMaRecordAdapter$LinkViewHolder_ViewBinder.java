/*
 * Butter Knife ViewBinder for SaoMaRecordAdapter.LinkViewHolder: bind() delegates to
 * createUnbinder, which returns a new LinkViewHolderUnbinder built from the holder, finder and
 * source.
 */
package com.bellanix.Zxing.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaoMaRecordAdapter$LinkViewHolder_ViewBinder
  implements ViewBinder<SaoMaRecordAdapter.LinkViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SaoMaRecordAdapter.LinkViewHolder holder, Object source)
  {
    return createUnbinder(finder, holder, source);
  }

  public Unbinder createUnbinder(Finder finder, SaoMaRecordAdapter.LinkViewHolder holder, Object source)
  {
    return new LinkViewHolderUnbinder<>(holder, finder, source);
  }
}
