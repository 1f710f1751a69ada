/*
 * Sets a YinHangViewHolder's two views from a source by id and nulls them on unbind. The held
 * reference is non-null only while the bindings are live.
 */
package com.bellanix.fragment.more.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class YinHangViewHolderUnbinder<T extends YinHangViewHolder> implements Unbinder {
  protected T holder;

  public YinHangViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // Throws on a missing or mistyped view, which leaves itemLayout unset.
    holder.keywordTextview = finder.findRequiredViewAsType(source, R.id.keyword_textview, "field 'keywordTextview'", TextView.class);
    holder.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    // Any second unbind ends here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.keywordTextview = null;
    holder.itemLayout = null;

    this.holder = null;
  }
}
