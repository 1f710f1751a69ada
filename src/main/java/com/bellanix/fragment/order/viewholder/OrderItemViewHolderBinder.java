/*
 * Fills an OrderItemViewHolder's nine view fields by looking each id up in source through the
 * Finder. Each lookup throws if the view is missing or has the wrong type. This binder sets no
 * click listeners, so unbind only nulls the fields and drops the target. A second unbind throws
 * because the target is already null.
 */
package com.bellanix.fragment.order.viewholder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class OrderItemViewHolderBinder<T extends OrderItemViewHolder> implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null, and that marks the bindings as cleared.
   */
  protected T target;

  public OrderItemViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The description string is used only in the error the Finder raises when this id is not
    // found.
    target.dayTextview = finder.findRequiredViewAsType(source, R.id.day_textview, "field 'dayTextview'", TextView.class);
    target.statusTextview = finder.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextview'", TextView.class);
    target.imageviewLayout = finder.findRequiredViewAsType(source, R.id.imageview_layout, "field 'imageviewLayout'", LinearLayout.class);
    target.totalNumberTextview = finder.findRequiredViewAsType(source, R.id.total_number_textview, "field 'totalNumberTextview'", TextView.class);
    target.numberLayout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'numberLayout'", LinearLayout.class);
    target.goodsLayout = finder.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.moneyTextview = finder.findRequiredViewAsType(source, R.id.money_textview, "field 'moneyTextview'", TextView.class);
    // submitButton is bound as a plain field; any click handling must be set up elsewhere.
    target.submitButton = finder.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on repeated unbind so the fields below are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the row's views be released while the holder object lives on.
    target.dayTextview = null;
    target.statusTextview = null;
    target.imageviewLayout = null;
    target.totalNumberTextview = null;
    target.numberLayout = null;
    target.goodsLayout = null;
    target.moneyTextview = null;
    target.submitButton = null;
    target.itemLayout = null;

    this.target = null;
  }
}
