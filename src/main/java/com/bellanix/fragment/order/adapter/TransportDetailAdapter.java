/*
 * Binds the tracking entries of a shipment into a header/footer recycler list, one row per entry
 * showing its time and its text. Each item from getItem is cast to TransportDetailLiat, so the
 * list may hold only that type.
 */
package com.bellanix.fragment.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.TransportDetailLiat;
import com.bellanix.fragment.order.viewholder.TransportItemViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class TransportDetailAdapter extends HeaderFooterRecyclerAdapter {

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindTransportItem((TransportItemViewHolder) viewHolder, i);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return createTransportItemViewHolder(viewGroup, i);
    }


    protected TransportItemViewHolder createTransportItemViewHolder(ViewGroup parentView, int type) {
        LayoutInflater layoutInflater = getLayoutInflater(parentView);

        // Inflated against the parent but not attached, so the RecyclerView adds the row itself
        // while the layout params still fit the parent.
        View view = layoutInflater.inflate(R.layout.transport_detail_item_layout, parentView, false);
        return new TransportItemViewHolder(view);
    }

    protected void bindTransportItem(TransportItemViewHolder viewHolder, int position) {
        // Time and text come straight from the entry, with no formatting.
        viewHolder.timeTextView.setText(((TransportDetailLiat) getItem(position)).getTime());
        viewHolder.contextTextView.setText(((TransportDetailLiat) getItem(position)).getContext());
    }
}
