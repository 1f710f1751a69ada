/*
 * Looks up the bonus row's three views by resource id and stores them in a
 * CheckOutBonusViewHolder, then sets those fields back to null on unbind. Each instance serves one
 * target, and unbind may run only once.
 */
package com.bellanix.fragment.cart.viewholder;

import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CheckOutBonusViewHolderUnbinder<T extends CheckOutBonusViewHolder> implements Unbinder {
  protected T target;

  public CheckOutBonusViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and puts
    // the quoted field name in its error message.
    target.checkview = finder.findRequiredViewAsType(source, R.id.checkview, "field 'checkview'", CheckedTextView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.typeTextview = finder.findRequiredViewAsType(source, R.id.type_textview, "field 'typeTextview'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkview = null;
    target.nameTextview = null;
    target.typeTextview = null;

    this.target = null;
  }
}
