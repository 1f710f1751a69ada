/*
 * Shows a horizontal list of related goods, each as a card with name, price and image. The card is
 * sized to half of (screen width minus 30dp). RecyclerView's create and bind callbacks forward to
 * createItemViewHolder and bindViewHolder. The goods list and the click listener are supplied from
 * outside, and a tap reports the card's bound position to that listener.
 */
package com.bellanix.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.DeviceInfo;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Description: 相关商品列表
 */
public class RelevantGoodsAdapter extends RecyclerView.Adapter {

    private ArrayList<GoodsData> goodsList;
    public OnItemClickListener clickListener;

    public ArrayList<GoodsData> getGoodsList() {
        return goodsList;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list by reference and makes no notify call, so rows on screen change only
     * when the caller notifies the RecyclerView.
     */
    public void setGoodsList(ArrayList<GoodsData> lst) {
        this.goodsList = lst;
    }

    public static class RelevantGoodsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView priceText;
        public ImageView imageView;
        private LinearLayout itemLayout;

        public RelevantGoodsViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            nameText = (TextView) itemView.findViewById(R.id.name_textview);
            priceText = (TextView) itemView.findViewById(R.id.now_price_textview);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);

            // Width example: a 1080px screen where 30dp is 90px leaves 990px, so each card is set
            // to 495px wide.
            int dt=DensityUtil.dip2px(itemView.getContext(),30);
            int width = DeviceInfo.getInstance(itemView.getContext()).getScreenWidth()-dt;
            //item layout的宽为(屏幕宽-30dp)的一半
            ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
            lp.width = width/2;
            itemLayout.setLayoutParams(lp);
        }

    }


    public RelevantGoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.goods_detail_relevant_goods_item_layout, null);
        RelevantGoodsViewHolder viewHolder = new RelevantGoodsViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(final RelevantGoodsViewHolder holder, final int position) {

        // A new listener is attached on every bind and captures that bind's position. The null
        // check runs at tap time, so setClickListener may be called after binding.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onItemClick(position);
            }
        });

        holder.nameText.setText(goodsList.get(position).getGoods_name());
        // The string concatenation turns the price into text, so setText never treats the value as
        // a resource id.
        holder.priceText.setText("" + goodsList.get(position).getGoodsPriceDoubleTrans());

        ImageLoader.getInstance().displayImage(goodsList.get(position).getGoods_img(), holder.imageView, ImageConfig.getInstance().getGoodsOptions());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RelevantGoodsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before setGoodsList is
        // called.
        return goodsList != null ? goodsList.size() : 0;
    }

}
