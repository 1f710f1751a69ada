/*
 * Looks up each of a BonusItemViewHoder's ten views in the source by id, stores them on the
 * holder, and clears them all on unbind. The holder reference also records state: the constructor
 * sets it and unbind nulls it at the end. Because of that, a second unbind call throws instead of
 * quietly doing nothing.
 */
package com.bellanix.fragment.more.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class BonusItemViewHoderUnbinder<T extends BonusItemViewHoder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T holder;

  public BonusItemViewHoderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // Lookups run in field order and stop at the first missing or wrongly typed view, so a failure
    // leaves every later field unset.
    holder.topImageview = finder.findRequiredViewAsType(source, R.id.top_imageview, "field 'topImageview'", ImageView.class);
    holder.nameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    holder.priceTip = finder.findRequiredViewAsType(source, R.id.price_tip, "field 'priceTip'", TextView.class);
    holder.priceTextview = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextview'", TextView.class);
    holder.iconImageview = finder.findRequiredViewAsType(source, R.id.icon_imageview, "field 'iconImageview'", ImageView.class);
    holder.rangTextview = finder.findRequiredViewAsType(source, R.id.rang_textview, "field 'rangTextview'", TextView.class);
    holder.minNowPriceTip = finder.findRequiredViewAsType(source, R.id.min_now_price_tip, "field 'minNowPriceTip'", TextView.class);
    holder.startTimeTextview = finder.findRequiredViewAsType(source, R.id.start_time_textview, "field 'startTimeTextview'", TextView.class);
    holder.endTimeTextview = finder.findRequiredViewAsType(source, R.id.end_time_textview, "field 'endTimeTextview'", TextView.class);
    holder.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    // A second call reaches this line because the first call nulled the field.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.topImageview = null;
    holder.nameTextView = null;
    holder.priceTip = null;
    holder.priceTextview = null;
    holder.iconImageview = null;
    holder.rangTextview = null;
    holder.minNowPriceTip = null;
    holder.startTimeTextview = null;
    holder.endTimeTextview = null;
    holder.itemLayout = null;

    // Nulling this arms the guard above for any later call.
    this.holder = null;
  }
}
