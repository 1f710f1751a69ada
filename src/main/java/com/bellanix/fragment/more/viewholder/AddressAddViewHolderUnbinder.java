/*
 * Sets an AddressAddViewHolder's text view from a source view and clears it again on unbind, which
 * works once per instance.
 */
package com.bellanix.fragment.more.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class AddressAddViewHolderUnbinder<T extends AddressAddViewHolder> implements Unbinder {
  protected T holder;

  public AddressAddViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // Throws if the id is missing or is not a TextView, and the message names the field.
    holder.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.nameTextview = null;

    this.holder = null;
  }
}
