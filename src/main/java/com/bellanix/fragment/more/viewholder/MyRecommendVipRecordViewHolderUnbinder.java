/*
 * Binds a MyRecommendVipRecordViewHolder's four text views from a source by id and nulls them on
 * unbind. The holder field shows whether the bindings are still live.
 */
package com.bellanix.fragment.more.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class MyRecommendVipRecordViewHolderUnbinder<T extends MyRecommendVipRecordViewHolder> implements Unbinder {
  protected T holder;

  public MyRecommendVipRecordViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // A missing or mistyped view throws here and leaves the later fields unset.
    holder.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    holder.levelTextview = finder.findRequiredViewAsType(source, R.id.level_textview, "field 'levelTextview'", TextView.class);
    holder.codeTextview = finder.findRequiredViewAsType(source, R.id.code_textview, "field 'codeTextview'", TextView.class);
    holder.dayTextview = finder.findRequiredViewAsType(source, R.id.day_textview, "field 'dayTextview'", TextView.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    // Any unbind after the first lands here, since the holder was nulled then.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.nameTextview = null;
    holder.levelTextview = null;
    holder.codeTextview = null;
    holder.dayTextview = null;

    // Marks these bindings cleared.
    this.holder = null;
  }
}
