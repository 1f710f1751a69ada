/*
 * Looks up the name text view and item layout for the first header cart holder, failing through
 * the finder when either is absent or of the wrong type, and clears both fields on unbind.
 */
package com.bellanix.fragment.health.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class HealthHeaderFirstCartViewHolderBinding<T extends HealthHeaderFirstCartViewHolder> implements Unbinder {
  protected T target;

  public HealthHeaderFirstCartViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextview = null;
    target.itemLayout = null;

    this.target = null;
  }
}
