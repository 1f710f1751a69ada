/*
 * Shows a list of HealthHomeCategory items as rows with their names, with no header or footer set
 * here. Each row reports a tap by its position to itemClickListener. Creating and binding go
 * through two protected typed methods that a subclass can override.
 */
package com.bellanix.fragment.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.HealthHomeCategory;
import com.bellanix.fragment.health.viewholder.HealthHeaderFirstCartViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

/**
 * Uses the raw base type, so getItem returns Object and is cast when bound.
 */
public class HealthFirstCartAdapter extends HeaderFooterRecyclerAdapter {

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFirstCartViewHolder((HealthHeaderFirstCartViewHolder) viewHolder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createFirstCartViewHolder(parent, viewType);
    }

    protected HealthHeaderFirstCartViewHolder createFirstCartViewHolder(ViewGroup parent, int viewType) {

        View view = getLayoutInflater(parent).inflate(R.layout.health_headview_fitst_item_layout, parent, false);
        return new HealthHeaderFirstCartViewHolder(view);
    }

    /**
     * The position is captured at bind time, so a tap reports the row's position as of its last
     * bind.
     */
    protected void bindFirstCartViewHolder(HealthHeaderFirstCartViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        // Every item must be a HealthHomeCategory or the cast fails.
        viewHolder.nameTextview.setText(((HealthHomeCategory) getItem(position)).getName());
    }
}
