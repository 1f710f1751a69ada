package com.bellanix.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a NewHomeNutritionLayout: bind hands its finder, target and source
 * unchanged to createUnbinder, which returns a new NutritionLayoutUnbinder built from them.
 */
public final class NewHomeNutritionLayout_ViewBinder implements ViewBinder<NewHomeNutritionLayout> {
  @Override
  public Unbinder bind(Finder finder, NewHomeNutritionLayout target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, NewHomeNutritionLayout target, Object source) {
    return new NutritionLayoutUnbinder<>(target, finder, source);
  }
}
