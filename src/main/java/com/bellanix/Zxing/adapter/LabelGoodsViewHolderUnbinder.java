/*
 * Wires the eight views of a label goods row into a LabelGoodsViewHolder by resource ID and
 * releases them on unbind. The IDs are the same as for the plain goods row because the adapter
 * inflates both holder types from the same goods layout. The constructor sets every field before
 * returning. unbind nulls the fields and then the target, after which another unbind throws.
 */
package com.bellanix.Zxing.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class LabelGoodsViewHolderUnbinder<T extends SaoMaRecordAdapter.LabelGoodsViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call throws with the quoted field name if its ID is missing or
     * the view has another type, so a layout that lacks any of these eight IDs cannot back this
     * holder.
     */
    public LabelGoodsViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.goodsImageview = finder.findRequiredViewAsType(source, R.id.goods_imageview, "field 'goodsImageview'", ImageView.class);
        target.countryImageview = finder.findRequiredViewAsType(source, R.id.country_imageview, "field 'countryImageview'", ImageView.class);
        target.imageviewLayout = finder.findRequiredViewAsType(source, R.id.imageview_layout, "field 'imageviewLayout'", FrameLayout.class);
        target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
        target.priceTextview = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextview'", TextView.class);
        target.specTextview = finder.findRequiredViewAsType(source, R.id.spec_textview, "field 'specTextview'", TextView.class);
        target.purchaserTextview = finder.findRequiredViewAsType(source, R.id.purchaser_textview, "field 'purchaserTextview'", TextView.class);
        target.ratingTextview = finder.findRequiredViewAsType(source, R.id.rating_textview, "field 'ratingTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        T boundTarget = this.target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundTarget.goodsImageview = null;
        boundTarget.countryImageview = null;
        boundTarget.imageviewLayout = null;
        boundTarget.nameTextview = null;
        boundTarget.priceTextview = null;
        boundTarget.specTextview = null;
        boundTarget.purchaserTextview = null;
        boundTarget.ratingTextview = null;
        // Nulling the target after the fields is what makes the check above fail on a second call.
        this.target = null;
    }
}
