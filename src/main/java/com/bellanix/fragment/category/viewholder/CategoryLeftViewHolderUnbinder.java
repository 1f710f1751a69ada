/*
 * Fills and clears a CategoryLeftViewHolder's four view fields for ButterKnife. The constructor
 * looks each view up by id in the source and stores it in the holder. unbind nulls those fields
 * and drops the holder reference, so a second unbind call throws.
 */
package com.bellanix.fragment.category.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CategoryLeftViewHolderUnbinder<T extends CategoryLeftViewHolder> implements Unbinder {
  protected T holder;

  public CategoryLeftViewHolderUnbinder(T target, Finder finder, Object source) {
    this.holder = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // a different type.
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.leftImageview = finder.findRequiredViewAsType(source, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    target.rightImageview = finder.findRequiredViewAsType(source, R.id.right_imageview, "field 'rightImageview'", ImageView.class);
    target.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextview = null;
    target.leftImageview = null;
    target.rightImageview = null;
    target.itemLayout = null;

    holder = null;
  }
}
