/*
 * Binds a CategoryRightBrandAdapter.ViewHolder by creating a CategoryRightBrandViewHolderUnbinder,
 * whose constructor looks up the holder's image view in the source and whose unbind clears it
 * again.
 */
package com.bellanix.fragment.category.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryRightBrandAdapter$ViewHolder_ViewBinder implements ViewBinder<CategoryRightBrandAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryRightBrandAdapter.ViewHolder target, Object source) {
    return new CategoryRightBrandViewHolderUnbinder<>(target, finder, source);
  }
}
