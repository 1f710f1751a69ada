/*
 * Fills the second header cart holder's image view and frame layout from source, throwing through
 * the finder when a view is missing or of the wrong type, and nulls both on unbind.
 */
package com.bellanix.fragment.health.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class HealthHeaderSecondCartViewHolderBinding<T extends HealthHeaderSecondCartViewHolder> implements Unbinder {
  protected T target;

  public HealthHeaderSecondCartViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.itemLayout = null;

    this.target = null;
  }
}
