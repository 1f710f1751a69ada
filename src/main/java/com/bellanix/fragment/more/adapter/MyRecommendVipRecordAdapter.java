/*
 * Binds RecommendMemberListData items into rows with user name, rank name, invite code and
 * registration time. A row tap passes its position to the inherited itemClickListener when one is
 * set.
 */
package com.bellanix.fragment.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.RecommendMemberListData;
import com.bellanix.fragment.more.viewholder.MyRecommendVipRecordViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class MyRecommendVipRecordAdapter extends HeaderFooterRecyclerAdapter{
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns MyRecommendVipRecordViewHolder
        // instances.
        bindRecommendVipRecordItem((MyRecommendVipRecordViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createRecommendVipRecordViewHolder(parent, position);
    }


    protected MyRecommendVipRecordViewHolder createRecommendVipRecordViewHolder(ViewGroup parent, int position) {
        // Inflated against the parent without attaching, so the RecyclerView itself adds the view.
        return new MyRecommendVipRecordViewHolder(getLayoutInflater(parent).inflate(R.layout.my_recommend_vip_record_item_layout, parent, false));
    }


    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected void bindRecommendVipRecordItem(MyRecommendVipRecordViewHolder holder, final int position) {
        holder.nameTextview.setText(((RecommendMemberListData) getItem(position)).getUser_name());
        holder.levelTextview.setText(((RecommendMemberListData) getItem(position)).getRank_name());
        holder.codeTextview.setText(((RecommendMemberListData) getItem(position)).getInvite_code());
        holder.dayTextview.setText(((RecommendMemberListData) getItem(position)).getReg_time());
        // The listener is read at tap time, so one set after binding still receives taps, with the
        // position captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
}
