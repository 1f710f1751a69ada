/*
 * Lets ButterKnife bind a CategoryRightViewHolder by returning a new
 * CategoryRightViewHolderUnbinder, which performs the lookups and later clears them.
 */
package com.bellanix.fragment.category.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryRightViewHolder_ViewBinder implements ViewBinder<CategoryRightViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryRightViewHolder target, Object source) {
    return new CategoryRightViewHolderUnbinder<>(target, finder, source);
  }
}
