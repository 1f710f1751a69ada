/*
 * Fills a TransportItemViewHolder's time and context TextViews from source through the Finder,
 * which throws if a view is missing or is not a TextView. unbind nulls both fields and the target;
 * a second call throws because the target is already null.
 */
package com.bellanix.fragment.order.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class TransportItemViewHolderBinder<T extends TransportItemViewHolder> implements Unbinder {
  protected T target;

  public TransportItemViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.contextTextView = finder.findRequiredViewAsType(source, R.id.context_textview, "field 'contextTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTextView = null;
    target.contextTextView = null;

    this.target = null;
  }
}
