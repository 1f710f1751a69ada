/*
 * Caches the child views of one goods row so an adapter can fill image, name, brief, price, spec,
 * purchaser and rating for each item without searching the row again.
 */
package com.bellanix.fragment.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;

/**
 * 商品列表项（search_item_goods_layout）
 */
public class GoodsItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView goodsImageview;
    public TextView nameTextview;
    public TextView briefTextView;
    public LinearLayout priceLayout;
    public TextView priceTextview;
    public TextView specTextview;
    public TextView purchaserTextview;
    public TextView ratingTextview;

    public GoodsItemViewHolder(View view) {
        super(view);
        // Each lookup is cast to the widget type the row is expected to use; a missing id leaves
        // the field null, and a different widget type fails here with ClassCastException.
        goodsImageview = (ImageView) view.findViewById(R.id.goods_imageview);
        nameTextview = (TextView) view.findViewById(R.id.name_textview);
        briefTextView = (TextView) view.findViewById(R.id.brief_textview);
        priceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
        priceTextview = (TextView) view.findViewById(R.id.price_textview);
        specTextview = (TextView) view.findViewById(R.id.spec_textview);
        purchaserTextview = (TextView) view.findViewById(R.id.purchaser_textview);
        ratingTextview = (TextView) view.findViewById(R.id.rating_textview);
    }

}
