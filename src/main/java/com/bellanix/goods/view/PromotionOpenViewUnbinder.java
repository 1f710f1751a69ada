package com.bellanix.goods.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

/**
 * Looks up PromotionOpenView's contentLayout by id from source, using a required typed lookup, and
 * stores it on the view. unbind nulls that field and the target, so calling unbind twice throws
 * IllegalStateException.
 */
public class PromotionOpenViewUnbinder<T extends PromotionOpenView> implements Unbinder {
  protected T target;

  public PromotionOpenViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;

    this.target = null;
  }
}
