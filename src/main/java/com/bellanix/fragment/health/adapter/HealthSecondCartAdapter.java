/*
 * Shows a list of HealthFirstSecondTopic items as image tiles. Each tile loads its topic's small
 * picture with the list image options and reports a tap by position to itemClickListener. Creating
 * and binding go through protected typed methods that a subclass can override. No header or footer
 * is set.
 */
package com.bellanix.fragment.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.HealthFirstSecondTopic;
import com.bellanix.fragment.health.viewholder.HealthHeaderSecondCartViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Raw base type: items come back as Object and are cast to HealthFirstSecondTopic on bind.
 */
public class HealthSecondCartAdapter extends HeaderFooterRecyclerAdapter {

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSecondCartViewHolder((HealthHeaderSecondCartViewHolder) viewHolder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createSecondCartViewHolder(parent, viewType);
    }

    protected HealthHeaderSecondCartViewHolder createSecondCartViewHolder(ViewGroup parent, int viewType) {

        View view = getLayoutInflater(parent).inflate(R.layout.health_headview_second_item_layout, parent, false);
        return new HealthHeaderSecondCartViewHolder(view);
    }

    protected void bindSecondCartViewHolder(HealthHeaderSecondCartViewHolder viewHolder, final int position) {


        // Each item and its getTopic() must be non-null, or binding throws before the click
        // listener is set.
        ImageLoader.getInstance().displayImage(
                ((HealthFirstSecondTopic) getItem(position)).getTopic().getSmall_pic(),
                viewHolder.imageview,
                ImageConfig.getInstance().getListOptions());

        // The tap target is itemLayout rather than itemView; the bind-time position is what gets
        // reported.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
}
