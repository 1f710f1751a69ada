/*
 * Binds and releases the image holder's single view field: the constructor fills it from the
 * source, and unbind clears it once.
 */
package com.bellanix.fragment.comment.viewholder;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CommentImageViewViewHolderUnbinder<T extends CommentImageViewViewHolder> implements Unbinder {
  protected T target;

  public CommentImageViewViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;

    this.target = null;
  }
}
