/*
 * Adapts a list of HealthHomeTopic items for a RecyclerView, with one header holder and one
 * load-more footer holder that the constructor builds once and the create methods give back each
 * time. Item rows show the topic picture from getApp_pic() and its description, and report taps by
 * position to itemClickListener. Callers reach the header and footer through the getters and fill
 * or update those views directly.
 */
package com.bellanix.fragment.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.fragment.health.viewholder.HealthHeaderViewHolder;
import com.bellanix.fragment.health.viewholder.HealthItemViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HealthTopicAdapter extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Integer, HealthHomeTopic, Integer> {

    private HealthHeaderViewHolder headerViewHolder = null;
    private CommonFooterViewHolder footerViewHolder = null;


    /**
     * Inflated from the application context with no parent, so the footer needs explicit
     * RecyclerView params: full width and wrapped height. The base class then receives 1 as header
     * and footer value.
     */
    public HealthTopicAdapter() {
        LayoutInflater layoutInflater = LayoutInflater.from(MyApplication.getInstance());
        View headerView = layoutInflater.inflate(R.layout.health_headview_layout, null);
        View footerView = layoutInflater.inflate(R.layout.loadmore_layout, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);


        headerViewHolder = new HealthHeaderViewHolder(headerView);
        footerViewHolder = new CommonFooterViewHolder(footerView);

        setHeader(1);
        setFooter(1);
    }

    public HealthHeaderViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    public CommonFooterViewHolder getFooterViewHolder() {
        return footerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Hands back the single instance from the constructor, so at most one header row can be
        // shown at a time.
        return headerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = getLayoutInflater(parent).inflate(R.layout.health_list_topict_item_layout, parent, false);

        return new HealthItemViewHolder(view);
    }

    /**
     * The listener keeps the position from this bind. The image comes from the list options in
     * ImageConfig, and the description is set as text.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        ((HealthItemViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        ImageLoader.getInstance().displayImage(getItem(position).getApp_pic(), ((HealthItemViewHolder) viewHolder).imageview,
                ImageConfig.getInstance().getListOptions());
        ((HealthItemViewHolder) viewHolder).textView.setText(getItem(position).get_description());
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // Same single footer instance on every call, as for the header.
        return footerViewHolder;
    }

}
