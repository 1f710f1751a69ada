/*
 * Looks up each of an AddressViewHolder's nine views in the source by id, stores them on the
 * holder, and clears them all on unbind. The holder reference also records state: the constructor
 * sets it and unbind nulls it at the end. Because of that, a second unbind call throws instead of
 * quietly doing nothing.
 */
package com.bellanix.fragment.more.viewholder;

import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class AddressViewHolderUnbinder<T extends AddressViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T holder;

  public AddressViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // Lookups run in field order and stop at the first missing or wrongly typed view, so a failure
    // leaves every later field unset.
    holder.checkviewSelect = finder.findRequiredViewAsType(source, R.id.checkview_select, "field 'checkviewSelect'", CheckedTextView.class);
    holder.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    holder.phoneTextview = finder.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    holder.addressTextview = finder.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    holder.editerSelectButton = finder.findRequiredViewAsType(source, R.id.editer_select_button, "field 'editerSelectButton'", ImageButton.class);
    holder.checkAddress = finder.findRequiredViewAsType(source, R.id.check_address, "field 'checkAddress'", CheckedTextView.class);
    holder.editerButton = finder.findRequiredViewAsType(source, R.id.editer_button, "field 'editerButton'", ImageButton.class);
    holder.deleteButton = finder.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageButton.class);
    holder.belowLayout = finder.findRequiredViewAsType(source, R.id.below_layout, "field 'belowLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    // A second call reaches this line because the first call nulled the field.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.checkviewSelect = null;
    holder.nameTextview = null;
    holder.phoneTextview = null;
    holder.addressTextview = null;
    holder.editerSelectButton = null;
    holder.checkAddress = null;
    holder.editerButton = null;
    holder.deleteButton = null;
    holder.belowLayout = null;

    // Nulling this arms the guard above for any later call.
    this.holder = null;
  }
}
