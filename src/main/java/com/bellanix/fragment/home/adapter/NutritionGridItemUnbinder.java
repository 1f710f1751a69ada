/*
 * Finds the image and text views of a nutrition grid holder by id when constructed. On unbind it
 * sets both fields and its own target to null.
 */
package com.bellanix.fragment.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class NutritionGridItemUnbinder<T extends NutritionGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NutritionGridItemUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.textView = null;

    this.target = null;
  }
}
