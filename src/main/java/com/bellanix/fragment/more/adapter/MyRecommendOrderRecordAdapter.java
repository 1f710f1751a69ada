/*
 * Binds MyRecommendOrderData items into rows with order number, money, time and a status label. A
 * row tap passes its position to the inherited itemClickListener when one is set.
 */
package com.bellanix.fragment.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.MyRecommendOrderData;
import com.bellanix.fragment.more.viewholder.MyRecommendOrderRecordViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class MyRecommendOrderRecordAdapter extends HeaderFooterRecyclerAdapter {
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns
        // MyRecommendOrderRecordViewHolder instances.
        bindRecommendOrderRecordItem((MyRecommendOrderRecordViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createRecommendOrderRecordViewHolder(parent, position);
    }


    protected MyRecommendOrderRecordViewHolder createRecommendOrderRecordViewHolder(ViewGroup parent, int position) {
        return new MyRecommendOrderRecordViewHolder(getLayoutInflater(parent).inflate(R.layout.my_recommend_order_record_item_layout, parent, false));
    }


    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected void bindRecommendOrderRecordItem(MyRecommendOrderRecordViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // The empty-string prefix turns the order number and money into text, and a null into
        // "null".
        holder.nameTextview.setText("" + ((MyRecommendOrderData) getItem(position)).getOrder_sn());
        holder.moneyTextview.setText("" + ((MyRecommendOrderData) getItem(position)).getMoney());
        holder.dayTextview.setText(((MyRecommendOrderData) getItem(position)).getTime());
        // Status 1 shows "待返佣" (commission pending), 2 "已返佣" (commission paid) and 3 "已取消"
        // (cancelled); any other value leaves the label's current text, which on a recycled holder
        // is the status of an earlier row.
        switch(((MyRecommendOrderData) getItem(position)).getStatus()){
            case 1:
                holder.typeTextview.setText("待返佣");
                break;
            case 2:
                holder.typeTextview.setText("已返佣");
                break;
            case 3:
                holder.typeTextview.setText("已取消");
                break;
        }
    }
}
