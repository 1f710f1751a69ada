/*
 * Binds the image and text views of a health item view holder by resource id, and later sets them
 * to null. It keeps the same bind-once, unbind-once rule as the header unbinder, where a repeated
 * unbind throws.
 */
package com.bellanix.fragment.health.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class HealthItemViewHolderUnbinder<T extends HealthItemViewHolder> implements Unbinder {
  protected T target;

  public HealthItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.textView = null;

    this.target = null;
  }
}
