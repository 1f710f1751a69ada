/*
 * Fills and clears a CategoryRightViewHolder's three view fields for ButterKnife. The constructor
 * looks up each view by id in the source, so item_recyclerview comes from the view with id
 * chiled_layout. unbind nulls the fields and the holder reference and throws if called again.
 */
package com.bellanix.fragment.category.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CategoryRightViewHolderUnbinder<T extends CategoryRightViewHolder> implements Unbinder {
  protected T holder;

  public CategoryRightViewHolderUnbinder(T target, Finder finder, Object source) {
    this.holder = target;

    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.openAllLayout = finder.findRequiredViewAsType(source, R.id.open_all_layout, "field 'openAllLayout'", RelativeLayout.class);
    target.item_recyclerview = finder.findRequiredViewAsType(source, R.id.chiled_layout, "field 'item_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {

    T target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextview = null;
    target.openAllLayout = null;
    target.item_recyclerview = null;

    holder = null;
  }
}
