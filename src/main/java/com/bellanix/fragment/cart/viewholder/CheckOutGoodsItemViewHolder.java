/*
 * Holds the views of one goods row in a checkout list, an image and three text views, which
 * ButterKnife fills in when the holder is built.
 */
package com.bellanix.fragment.cart.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class CheckOutGoodsItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.goods_imageview)
    public ImageView goodsImageview;
    @BindView(R.id.name_textview)
    public TextView nameTextview;
    @BindView(R.id.price_textview)
    public TextView priceTextview;
    @BindView(R.id.number_textview)
    public TextView numberTextview;
    public CheckOutGoodsItemViewHolder(View itemView) {
        super(itemView);
        // After this call all four public fields refer to views inside itemView, so an adapter can
        // set them right after creating the holder.
        ButterKnife.bind(this,itemView);
    }
}
