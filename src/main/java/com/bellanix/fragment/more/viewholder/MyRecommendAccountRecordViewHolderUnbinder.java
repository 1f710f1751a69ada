/*
 * Binds a MyRecommendAccountRecordViewHolder's four text views from a source by id and nulls them
 * on unbind. The holder field marks whether the bindings are still live.
 */
package com.bellanix.fragment.more.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class MyRecommendAccountRecordViewHolderUnbinder<T extends MyRecommendAccountRecordViewHolder> implements Unbinder {
  protected T holder;

  public MyRecommendAccountRecordViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // A missing or mistyped view throws here and leaves the later fields unset.
    holder.moneyTextview = finder.findRequiredViewAsType(source, R.id.money_textview, "field 'moneyTextview'", TextView.class);
    holder.actionTextview = finder.findRequiredViewAsType(source, R.id.action_textview, "field 'actionTextview'", TextView.class);
    holder.typeTextview = finder.findRequiredViewAsType(source, R.id.type_textview, "field 'typeTextview'", TextView.class);
    holder.dayTextview = finder.findRequiredViewAsType(source, R.id.day_textview, "field 'dayTextview'", TextView.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    // Any unbind after the first lands here, since the first call nulled the holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.moneyTextview = null;
    holder.actionTextview = null;
    holder.typeTextview = null;
    holder.dayTextview = null;

    // Marks these bindings cleared.
    this.holder = null;
  }
}
