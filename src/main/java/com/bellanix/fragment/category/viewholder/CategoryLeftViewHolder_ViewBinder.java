/*
 * Lets ButterKnife bind a CategoryLeftViewHolder by returning a new
 * CategoryLeftViewHolderUnbinder, which does the view lookups and later clears them.
 */
package com.bellanix.fragment.category.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryLeftViewHolder_ViewBinder implements ViewBinder<CategoryLeftViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryLeftViewHolder target, Object source) {
    return new CategoryLeftViewHolderUnbinder<>(target, finder, source);
  }
}
