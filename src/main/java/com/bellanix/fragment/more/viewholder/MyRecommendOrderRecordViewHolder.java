/*
 * Keeps the four text views of one RecyclerView row, which Butter Knife sets from the row layout
 * when the holder is constructed.
 */
package com.bellanix.fragment.more.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

/**
 * @文件描述: 订单明细
 */
public class MyRecommendOrderRecordViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.name_textview)
	public TextView nameTextview;
	@BindView(R.id.type_textview)
	public TextView typeTextview;
	@BindView(R.id.money_textview)
	public TextView moneyTextview;
	@BindView(R.id.day_textview)
	public TextView dayTextview;

	public MyRecommendOrderRecordViewHolder(View itemView) {
		super(itemView);
		// A missing or non-TextView id makes this throw.
		ButterKnife.bind(this, itemView);
	}
}
