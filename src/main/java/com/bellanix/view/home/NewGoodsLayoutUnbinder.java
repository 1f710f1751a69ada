/*
 * Fills the two view fields of a NewHomeNewGoodsLayout from its views and clears them again. The
 * constructor does the binding, and unbind may run only once.
 */
package com.bellanix.view.home;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class NewGoodsLayoutUnbinder<T extends NewHomeNewGoodsLayout> implements Unbinder {
  protected T target;

  public NewGoodsLayoutUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another class, so a
    // layout change that breaks this shows up at bind time.
    target.newGoodsTopImageview = finder.findRequiredViewAsType(source, R.id.new_goods_top_imageview, "field 'newGoodsTopImageview'", ImageView.class);
    target.homeNewGoodsGridview = finder.findRequiredViewAsType(source, R.id.home_new_goods_gridview, "field 'homeNewGoodsGridview'", HomeGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newGoodsTopImageview = null;
    target.homeNewGoodsGridview = null;

    this.target = null;
  }
}
