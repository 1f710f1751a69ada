/*
 * Assigns six view fields of a NewHomeNutritionLayout from its views by id. unbind sets them back
 * to null and may be called only once.
 */
package com.bellanix.view.home;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class NutritionLayoutUnbinder<T extends NewHomeNutritionLayout> implements Unbinder {
  protected T target;

  public NutritionLayoutUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if its id is absent from the source or the view is not of the
    // given class. The message names the field.
    target.textViewA01top = finder.findRequiredViewAsType(source, R.id.textViewA01top, "field 'textViewA01top'", TextView.class);
    target.textViewA01bottom = finder.findRequiredViewAsType(source, R.id.textViewA01bottom, "field 'textViewA01bottom'", TextView.class);
    target.imageviewA01 = finder.findRequiredViewAsType(source, R.id.imageviewA01, "field 'imageviewA01'", ImageView.class);
    target.nutritionTopBtn = finder.findRequiredViewAsType(source, R.id.nutrition_top_btn, "field 'nutritionTopBtn'", RelativeLayout.class);
    target.homeNutritionGridview = finder.findRequiredViewAsType(source, R.id.home_nutrition_gridview, "field 'homeNutritionGridview'", HomeGridView.class);
    target.homeNutritionQuestion = finder.findRequiredViewAsType(source, R.id.home_nutrition_question, "field 'homeNutritionQuestion'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewA01top = null;
    target.textViewA01bottom = null;
    target.imageviewA01 = null;
    target.nutritionTopBtn = null;
    target.homeNutritionGridview = null;
    target.homeNutritionQuestion = null;

    // Clearing target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
