/*
 * Binds a grid cell holder: the constructor stores the holder and assigns its required name text
 * view found in the source. unbind nulls that field and the stored holder, and throws
 * IllegalStateException on a second call.
 */
package com.bellanix.fragment.category.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CategoryRightItemGridViewHolderUnbinder<T extends CategoryRightItemGridAdapter.GridviewViewHolder> implements Unbinder {
  protected T target;

  public CategoryRightItemGridViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextview = null;

    this.target = null;
  }
}
