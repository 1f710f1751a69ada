package com.bellanix.goods.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

/**
 * Resolves PromotionCloseView's title, content and tag-row views by id from source, using required
 * typed lookups, and assigns them to its fields. unbind nulls those fields and the stored target,
 * so a second unbind throws IllegalStateException.
 */
public class PromotionCloseViewUnbinder<T extends PromotionCloseView> implements Unbinder {
  protected T target;

  public PromotionCloseViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.promotionTitle = finder.findRequiredViewAsType(source, R.id.promotion_title, "field 'promotionTitle'", TextView.class);
    target.promotionContent = finder.findRequiredViewAsType(source, R.id.promotion_content, "field 'promotionContent'", TextView.class);
    target.promotionLayout = finder.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promotionTitle = null;
    target.promotionContent = null;
    target.promotionLayout = null;

    this.target = null;
  }
}
