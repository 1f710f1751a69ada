/*
 * Binds ten view fields of a SubjectHotView by id and clears them in unbind. The fields form two
 * numbered sets, each with an image, a title, a price, a tip image and a layout.
 */
package com.bellanix.view.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class SubjectHotViewUnbinder<T extends SubjectHotView> implements Unbinder {
  protected T target;

  /**
   * The source is searched for each id in turn. A missing id or a wrong view class throws at that
   * step, so the source must hold all ten ids with the expected classes.
   */
  public SubjectHotViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imageview01 = finder.findRequiredViewAsType(source, R.id.imageview01, "field 'imageview01'", ImageView.class);
    target.titleName01 = finder.findRequiredViewAsType(source, R.id.title_name01, "field 'titleName01'", TextView.class);
    target.priceTextview01 = finder.findRequiredViewAsType(source, R.id.price_textview01, "field 'priceTextview01'", TextView.class);
    target.imageview02 = finder.findRequiredViewAsType(source, R.id.imageview02, "field 'imageview02'", ImageView.class);
    target.titleName02 = finder.findRequiredViewAsType(source, R.id.title_name02, "field 'titleName02'", TextView.class);
    target.priceTextview02 = finder.findRequiredViewAsType(source, R.id.price_textview02, "field 'priceTextview02'", TextView.class);
    target.tipImageview01 = finder.findRequiredViewAsType(source, R.id.tip_imageview01, "field 'tipImageview01'", ImageView.class);
    target.tipImageview02 = finder.findRequiredViewAsType(source, R.id.tip_imageview02, "field 'tipImageview02'", ImageView.class);
    target.layout01 = finder.findRequiredViewAsType(source, R.id.layout01, "field 'layout01'", LinearLayout.class);
    target.layout02 = finder.findRequiredViewAsType(source, R.id.layout02, "field 'layout02'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once unbind has run, these fields are null, so SubjectHotView code that touches them
    // afterwards gets a NullPointerException.
    target.imageview01 = null;
    target.titleName01 = null;
    target.priceTextview01 = null;
    target.imageview02 = null;
    target.titleName02 = null;
    target.priceTextview02 = null;
    target.tipImageview01 = null;
    target.tipImageview02 = null;
    target.layout01 = null;
    target.layout02 = null;

    this.target = null;
  }
}
