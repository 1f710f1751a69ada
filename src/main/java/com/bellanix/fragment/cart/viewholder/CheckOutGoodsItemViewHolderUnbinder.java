/*
 * Looks up the goods row's four views by resource id and stores them in a
 * CheckOutGoodsItemViewHolder, then sets them back to null on unbind. The constructor does all the
 * lookups, so an instance is fully bound as soon as it exists.
 */
package com.bellanix.fragment.cart.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CheckOutGoodsItemViewHolderUnbinder<T extends CheckOutGoodsItemViewHolder> implements Unbinder {
  protected T target;

  public CheckOutGoodsItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type, and names
    // the quoted field in the error.
    target.goodsImageview = finder.findRequiredViewAsType(source, R.id.goods_imageview, "field 'goodsImageview'", ImageView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.priceTextview = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextview'", TextView.class);
    target.numberTextview = finder.findRequiredViewAsType(source, R.id.number_textview, "field 'numberTextview'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once; the null target shows that the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImageview = null;
    target.nameTextview = null;
    target.priceTextview = null;
    target.numberTextview = null;

    // Dropping the target reference lets the holder be collected independently of this unbinder.
    this.target = null;
  }
}
