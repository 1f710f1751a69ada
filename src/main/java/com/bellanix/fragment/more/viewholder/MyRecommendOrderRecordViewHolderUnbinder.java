/*
 * Binds a MyRecommendOrderRecordViewHolder's four text views from a source by id and nulls them on
 * unbind. The holder field shows whether the bindings are still live.
 */
package com.bellanix.fragment.more.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class MyRecommendOrderRecordViewHolderUnbinder<T extends MyRecommendOrderRecordViewHolder> implements Unbinder {
  protected T holder;

  public MyRecommendOrderRecordViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // A missing or mistyped view throws here and leaves the later fields unset.
    holder.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    holder.typeTextview = finder.findRequiredViewAsType(source, R.id.type_textview, "field 'typeTextview'", TextView.class);
    holder.moneyTextview = finder.findRequiredViewAsType(source, R.id.money_textview, "field 'moneyTextview'", TextView.class);
    holder.dayTextview = finder.findRequiredViewAsType(source, R.id.day_textview, "field 'dayTextview'", TextView.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    // Any unbind after the first lands here, since the holder was nulled then.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.nameTextview = null;
    holder.typeTextview = null;
    holder.moneyTextview = null;
    holder.dayTextview = null;

    // Marks these bindings cleared.
    this.holder = null;
  }
}
