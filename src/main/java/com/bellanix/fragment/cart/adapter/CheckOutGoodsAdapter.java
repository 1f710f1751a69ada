/*
 * Binds GoodsData rows for the order summary, showing name, price, quantity and image. A row tap
 * is forwarded to the inherited itemClickListener as the row's position.
 */
package com.bellanix.fragment.cart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.cart.viewholder.CheckOutGoodsItemViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 结算时的商品清单
 */
public class CheckOutGoodsAdapter extends HeaderFooterRecyclerAdapter {

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CheckOutGoodsItemViewHolder(getLayoutInflater(parent).inflate(R.layout.checkout_good_item_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CheckOutGoodsItemViewHolder holder = (CheckOutGoodsItemViewHolder) viewHolder;
        GoodsData goods = (GoodsData) getItem(position);
        holder.nameTextview.setText(goods.getGoods_name());
        // Prefixing "" turns the number into text so setText takes a CharSequence; an int passed
        // on its own would be read as a string resource id.
        holder.priceTextview.setText("" + goods.getGoodsPriceDoubleTrans());
        holder.numberTextview.setText("" + goods.getGoods_number());
        // The image loads asynchronously into the recycled ImageView, using the shared display
        // options.
        ImageLoader.getInstance().displayImage(goods.getGoods_img(), holder.goodsImageview, ImageConfig.getInstance().getDisplayOptions());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // This reports the position the row was bound with, captured by the final
                    // parameter.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
}
