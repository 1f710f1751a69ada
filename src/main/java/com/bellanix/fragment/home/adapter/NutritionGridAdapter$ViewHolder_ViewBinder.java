/*
 * Connects the nutrition grid's view holder to view binding. Both bind and bindHolder create a
 * NutritionGridItemUnbinder, whose constructor fills the holder's views from source, and return it
 * so the views can be cleared later.
 */
package com.bellanix.fragment.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class NutritionGridAdapter$ViewHolder_ViewBinder implements ViewBinder<NutritionGridAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NutritionGridAdapter.ViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, NutritionGridAdapter.ViewHolder target, Object source) {
    return new NutritionGridItemUnbinder<>(target, finder, source);
  }
}
