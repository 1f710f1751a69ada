/*
 * Binds search-history items, each a character sequence, into YinHangViewHolder rows showing the
 * keyword. A row tap passes its position to the inherited itemClickListener when one is set.
 */
package com.bellanix.fragment.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.fragment.more.viewholder.YinHangViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class SearchHistoryAdapter extends HeaderFooterRecyclerAdapter {
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns YinHangViewHolder instances.
        bindSearchHistoryItem((YinHangViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createSearchHistoryViewHolder(parent, position);
    }


    protected YinHangViewHolder createSearchHistoryViewHolder(ViewGroup parent, int position) {
        // Inflated against the parent without attaching, so the RecyclerView itself adds the view.
        return new YinHangViewHolder(getLayoutInflater(parent).inflate(R.layout.search_history_item_layout, parent, false));
    }


    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected void bindSearchHistoryItem(YinHangViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The listener receives the position captured when this row was bound.
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // Each item must be a CharSequence such as a String, and any other type fails this cast
        // with a ClassCastException.
        holder.keywordTextview.setText((CharSequence) getItem(position));
    }
}
