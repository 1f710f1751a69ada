/*
 * Fills a UserAddressLocationFragment's resultLayout and titleText from the views with ids
 * result_layout and title_text. Each lookup is required and checked against its expected type.
 * unbind nulls both fields and the target.
 */
package com.bellanix.fragment.more;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class UserAddressLocationFragmentUnbinder<T extends UserAddressLocationFragment> implements Unbinder {
  protected T target;

  public UserAddressLocationFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultLayout = null;
    target.titleText = null;

    this.target = null;
  }
}
