/*
 * Feeds a RecyclerView with one fixed header, a list of goods rows and one fixed footer. The
 * header and footer holders are inflated once in the constructor and returned unchanged each time
 * the base adapter asks for them. Callers reach them through the two getters to fill or update
 * them. Goods rows are inflated on each request and filled from GoodsData in bindItemViewHolder,
 * and a click on a row is passed by its position to itemClickListener.
 */
package com.bellanix.fragment.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.util.DensityUtil;
import com.bellanix.fragment.home.holder.HeaderViewHolder;
import com.bellanix.fragment.search.viewholder.GoodsItemViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeGoodsAdapter extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Integer, GoodsData, Integer> {

    private HeaderViewHolder headerViewHolder = null;
    private CommonFooterViewHolder footerViewHolder = null;

    /**
     * The layouts are inflated with the application context and a null parent. The header and
     * footer therefore exist before any RecyclerView is attached, but their root layout parameters
     * are not applied at inflate time.
     */
    public HomeGoodsAdapter() {
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View headerView = inflater.inflate(R.layout.new_home_header_partent_layout, null);
        View footerView = inflater.inflate(R.layout.loadmore_layout, null);
        headerViewHolder = new HeaderViewHolder(headerView);
        footerViewHolder = new CommonFooterViewHolder(footerView);
        setHeader(1);
        setFooter(1);
    }


    /**
     * Returns the one header holder that createHeaderViewHolder hands to the list, so changes made
     * through it show in the header.
     */
    public HeaderViewHolder hasItems() {
        return headerViewHolder;
    }

    /**
     * Likewise returns the one footer holder that createFooterViewHolder hands back unchanged.
     */
    public CommonFooterViewHolder getFooterViewHolder() {
        return footerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // The same instance is returned on every call, so state set on the header through hasItems
        // persists across rebinds.
        return headerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Unlike the header and footer, a new row holder is created on each call and inflated with
        // a null parent.
        return new GoodsItemViewHolder(getLayoutInflater(parent).inflate(R.layout.search_item_goods_layout, null));
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind reads getItem(position) afresh for every field. Appending "" turns the price,
        // purchaser count and rating into their String form before setText.
        ImageLoader.getInstance().displayImage(getItem(position).getGoods_img(), ((GoodsItemViewHolder) holder).goodsImageview, ImageConfig.getInstance().getGoodsOptions());
        ((GoodsItemViewHolder) holder).nameTextview.setText(getItem(position).getGoods_name());
        ((GoodsItemViewHolder) holder).priceTextview.setText(getItem(position).getGoodsPriceDoubleTrans() + "");
        // An empty or null spec hides the spec view with GONE, so it takes no space. Each branch
        // sets visibility because a recycled holder may carry either state.
        if (!TextUtils.isEmpty(getItem(position).getGoods_spec())) {
            ((GoodsItemViewHolder) holder).specTextview.setVisibility(View.VISIBLE);
            ((GoodsItemViewHolder) holder).specTextview.setText(getItem(position).getGoods_spec());
        } else ((GoodsItemViewHolder) holder).specTextview.setVisibility(View.GONE);

        // An empty brief uses INVISIBLE instead of GONE. The brief keeps its space, so rows with
        // and without a brief keep the same height.
        if (!TextUtils.isEmpty(getItem(position).getGoods_brief())) {
            ((GoodsItemViewHolder) holder).briefTextView.setVisibility(View.VISIBLE);
            ((GoodsItemViewHolder) holder).briefTextView.setText(DensityUtil.formatText(getItem(position).getGoods_brief()));
        } else {
            ((GoodsItemViewHolder) holder).briefTextView.setVisibility(View.INVISIBLE);
        }

        ((GoodsItemViewHolder) holder).purchaserTextview.setText(getItem(position).getPurchaser_count() + "");
        ((GoodsItemViewHolder) holder).ratingTextview.setText(getItem(position).getGoods_rating() + "");
        ((GoodsItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound. The listener is checked
                // at click time, so while it is null a click does nothing.
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return footerViewHolder;
    }
}
