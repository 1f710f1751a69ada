/*
 * Binds a GridviewViewHolder by creating a CategoryRightItemGridViewHolderUnbinder, which assigns
 * the holder's name text view from the source and clears it on unbind.
 */
package com.bellanix.fragment.category.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryRightItemGridAdapter$GridviewViewHolder_ViewBinder implements ViewBinder<CategoryRightItemGridAdapter.GridviewViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryRightItemGridAdapter.GridviewViewHolder target, Object source) {
    return new CategoryRightItemGridViewHolderUnbinder<>(target, finder, source);
  }
}
