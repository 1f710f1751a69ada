/*
 * Binds LocationData items into rows showing each region name, and passes a row tap's position to
 * the inherited itemClickListener when one is set.
 */
package com.bellanix.fragment.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.LocationData;
import com.bellanix.fragment.more.viewholder.AddressAddViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class LocationAdapter extends HeaderFooterRecyclerAdapter {

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns AddressAddViewHolder instances.
        bindLocationItem((AddressAddViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createLocationViewHolder(parent, position);
    }


    protected AddressAddViewHolder createLocationViewHolder(ViewGroup parent, int position) {
        // Inflated against the parent without attaching, so the RecyclerView itself adds the view.
        return new AddressAddViewHolder(getLayoutInflater(parent).inflate(R.layout.user_address_location_item_layout, parent, false));
    }


    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected void bindLocationItem(final AddressAddViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // The empty-string prefix turns a null region name into the text "null".
        holder.nameTextview.setText("" + ((LocationData) getItem(position)).getRegion_name());
    }
}
