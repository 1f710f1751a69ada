/*
 * Holds the views of one goods row in a RecyclerView, looked up once in the constructor so bind
 * can refill them for each GoodsData without searching the layout again.
 */
package com.bellanix.fragment.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsViewHolder extends RecyclerView.ViewHolder{
    private ImageView imageView;
    private TextView nameText;
    private TextView nowPriceText;
    private TextView oldPriceText;
    private LinearLayout itemLayout;
    public GoodsViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.imageview);
        nameText = (TextView) itemView.findViewById(R.id.name_textview);
        nowPriceText = (TextView) itemView.findViewById(R.id.now_price_textview);
        oldPriceText = (TextView) itemView.findViewById(R.id.old_price_textview);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
    }

    public void bind(GoodsData data) {
        // The image is fetched through the shared ImageLoader with options from ImageConfig and
        // appears once loading finishes.
        ImageLoader.getInstance().displayImage(data.getGoods_img(),imageView, ImageConfig.getInstance().getOptions());
        nameText.setText(data.getGoods_name());
        // Concatenating with an empty string always gives a String, so the CharSequence form of
        // setText is used for both prices.
        oldPriceText.setText(""+data.getGoodsPriceDoubleTrans());
        nowPriceText.setText(""+data.getPromote_price());
    }
}
