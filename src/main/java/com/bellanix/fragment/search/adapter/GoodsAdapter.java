/*
 * Adapts GoodsData into product cards for a RecyclerView, with one header view and one footer view
 * created up front. The constructor builds the header and footer once against the application
 * context. getHeadView and getFootView hand them out so callers can fill them, and the same
 * instances are wrapped whenever the base adapter asks for a header or footer holder. A custom
 * head view, if set, replaces the built-in header. Item binding fills image, name, price, spec,
 * brief, purchaser count and rating, and hides the fields that are empty.
 */
package com.bellanix.fragment.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.search.view.SearchResultFooterView;
import com.bellanix.fragment.search.view.SearchResultHeadView;
import com.bellanix.fragment.search.viewholder.FooterViewHolder;
import com.bellanix.fragment.search.viewholder.GoodsItemViewHolder;
import com.bellanix.fragment.search.viewholder.HeaderViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.util.DensityUtil;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsAdapter  extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Integer, GoodsData,Integer> {

    private SearchResultHeadView headView;
    private SearchResultFooterView footView;
    private View customHeadView;
    public GoodsAdapter(){
        // The application context is used because no parent view exists yet; these view objects
        // live as long as the adapter.
        headView = new SearchResultHeadView(MyApplication.getInstance(),null);
        footView = new SearchResultFooterView(MyApplication.getInstance(),null);
        // RecyclerView.LayoutParams make the views span the list width when they are added as
        // rows.
        headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        footView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SearchResultHeadView getHeadView(){
        return headView;
    }

    /**
     * Read only when a header holder is created; a holder already created keeps the view it
     * wrapped.
     */
    public void setCustomHeadView(View v){
            customHeadView = v;
    }

    public SearchResultFooterView getFootView(){
        return footView;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header views are single instances, so each call wraps the same view object.
        if(customHeadView!=null){
            return new HeaderViewHolder(customHeadView);
        }
        return new HeaderViewHolder(headView);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new FooterViewHolder(footView);
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        super.bindHeaderViewHolder(viewHolder, index);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        super.bindFooterViewHolder(viewHolder, index);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater(parent).inflate(R.layout.search_item_goods_layout,null);
        return new GoodsItemViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageLoader.getInstance().displayImage(getItem(position).getGoods_img(),((GoodsItemViewHolder)viewHolder).goodsImageview, ImageConfig.getInstance().getDisplayOptions());
        ((GoodsItemViewHolder)viewHolder).nameTextview.setText(getItem(position).getGoods_name());
        // A price of exactly 0.0 hides the price block with INVISIBLE, which keeps its space; the
        // price text is still set below.
        if(getItem(position).getGoods_price() == 0.0){
            ((GoodsItemViewHolder)viewHolder).priceLayout.setVisibility(View.INVISIBLE);
        }else{
            ((GoodsItemViewHolder)viewHolder).priceLayout.setVisibility(View.VISIBLE);
        }
        ((GoodsItemViewHolder)viewHolder).priceTextview.setText(""+getItem(position).getGoodsPriceDoubleTrans());
        // Spec is GONE when null or empty, collapsing its line, unlike the brief below, which
        // becomes INVISIBLE.
        if (!TextUtils.isEmpty(getItem(position).getGoods_spec())){
            ((GoodsItemViewHolder)viewHolder).specTextview.setVisibility(View.VISIBLE);
            ((GoodsItemViewHolder)viewHolder).specTextview.setText(getItem(position).getGoods_spec());
        }else {
            ((GoodsItemViewHolder)viewHolder).specTextview.setVisibility(View.GONE);
        }
        // The brief goes through DensityUtil.formatText before display.
        if(!TextUtils.isEmpty(getItem(position).getGoods_brief())){
            ((GoodsItemViewHolder)viewHolder).briefTextView.setVisibility(View.VISIBLE);
            ((GoodsItemViewHolder)viewHolder).briefTextView.setText(DensityUtil.formatText(getItem(position).getGoods_brief()));
        }else{
            ((GoodsItemViewHolder)viewHolder).briefTextView.setVisibility(View.INVISIBLE);
        }
        ((GoodsItemViewHolder)viewHolder).purchaserTextview.setText(""+getItem(position).getPurchaser_count());
        ((GoodsItemViewHolder)viewHolder).ratingTextview.setText(""+getItem(position).getGoods_rating());
        ((GoodsItemViewHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
}
