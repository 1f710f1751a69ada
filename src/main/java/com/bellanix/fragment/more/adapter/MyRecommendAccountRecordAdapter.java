/*
 * Binds MyRecommendAccountRrecordsData items into rows, and the record's action type decides which
 * amount is shown. A "提现申请" (withdrawal request) record shows its frozen money, and every other
 * record shows its user money, colored by sign. Each row also shows the action type and the change
 * time. No click handling is set on these rows.
 */
package com.bellanix.fragment.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.MyRecommendAccountRrecordsData;
import com.bellanix.fragment.more.viewholder.MyRecommendAccountRecordViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class MyRecommendAccountRecordAdapter extends HeaderFooterRecyclerAdapter {
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns
        // MyRecommendAccountRecordViewHolder instances.
        bindRecommendAccountRecordItem((MyRecommendAccountRecordViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createRecommendAccountRecordViewHolder(parent, position);
    }


    protected MyRecommendAccountRecordViewHolder createRecommendAccountRecordViewHolder(ViewGroup parent, int position) {
        return new MyRecommendAccountRecordViewHolder(getLayoutInflater(parent).inflate(R.layout.my_recommend_account_record_item_layout, parent, false));
    }


    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected void bindRecommendAccountRecordItem(final MyRecommendAccountRecordViewHolder holder, final int position) {
        // getAction_type must not be null here because equals is called on it; the match is exact,
        // so any other text falls to the user-money branch.
        if(((MyRecommendAccountRrecordsData) getItem(position)).getAction_type().equals("提现申请")){
            holder.moneyTextview.setText("" + ((MyRecommendAccountRrecordsData) getItem(position)).getFrozen_money());
            // Frozen amounts always take text_25C45D and are labelled "冻结金额" (frozen amount).
            holder.moneyTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_25C45D));
            holder.typeTextview.setText("冻结金额");
        }else{
            holder.moneyTextview.setText("" + ((MyRecommendAccountRrecordsData) getItem(position)).getUser_money());
            // Zero or positive balances take text_f6525d and negative ones text_25C45D; for
            // example 0 gets text_f6525d and -12.5 gets text_25C45D.
            if(((MyRecommendAccountRrecordsData) getItem(position)).getUser_money()>=0){
                holder.moneyTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_f6525d));
            }else{
                holder.moneyTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_25C45D));
            }
            // Labelled "用户余额" (user balance).
            holder.typeTextview.setText("用户余额");
        }
        // The action type is shown as-is for both branches.
        holder.actionTextview.setText(((MyRecommendAccountRrecordsData) getItem(position)).getAction_type());
        holder.dayTextview.setText(((MyRecommendAccountRrecordsData) getItem(position)).getChange_time());
    }
}
