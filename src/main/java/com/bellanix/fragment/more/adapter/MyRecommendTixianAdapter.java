/*
 * Binds MyRecommendTixianData items into rows with a signed amount, status text, id and
 * application date. A row tap passes its position to the inherited itemClickListener when one is
 * set.
 */
package com.bellanix.fragment.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.MyRecommendTixianData;
import com.bellanix.fragment.more.viewholder.MyRecommendTixianViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class MyRecommendTixianAdapter extends HeaderFooterRecyclerAdapter{
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns MyRecommendTixianViewHolder
        // instances.
        bindRecommendTixianItem((MyRecommendTixianViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createRecommendTixianViewHolder(parent, position);
    }


    protected MyRecommendTixianViewHolder createRecommendTixianViewHolder(ViewGroup parent, int position) {
        return new MyRecommendTixianViewHolder(getLayoutInflater(parent).inflate(R.layout.my_recommend_tixian_record_item_layout, parent, false));
    }


    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected void bindRecommendTixianItem(MyRecommendTixianViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // Positive amounts gain an explicit "+" and take text_f6525d, while negative ones already
        // carry their minus sign and take text_25C45D; for example 50 shows "+50" and -20 shows
        // "-20".
        if(((MyRecommendTixianData) getItem(position)).getAmount()>0){
            holder.moneyTextview.setText("+" + ((MyRecommendTixianData) getItem(position)).getAmount());
            holder.moneyTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_f6525d));
        }else if(((MyRecommendTixianData) getItem(position)).getAmount()<0){
            holder.moneyTextview.setText("" + ((MyRecommendTixianData) getItem(position)).getAmount());
            holder.moneyTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_25C45D));

        }
        // The status is shown as the text it already is.
        holder.actionTextview.setText(((MyRecommendTixianData) getItem(position)).getStatus());
        // Concatenation turns the id into display text.
        holder.codeTextview.setText("" + ((MyRecommendTixianData) getItem(position)).get_id());
        // The application date is shown as-is.
        holder.dayTextview.setText(((MyRecommendTixianData) getItem(position)).getApply_date());

    }
}
