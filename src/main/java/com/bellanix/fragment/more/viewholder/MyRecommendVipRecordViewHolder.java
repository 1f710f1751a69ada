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
 * @文件描述: VIP升级记录
 */
public class MyRecommendVipRecordViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.name_textview)
	public TextView nameTextview;
	@BindView(R.id.level_textview)
	public TextView levelTextview;
	@BindView(R.id.code_textview)
	public TextView codeTextview;
	@BindView(R.id.day_textview)
	public TextView dayTextview;

	public MyRecommendVipRecordViewHolder(View itemView) {
		super(itemView);
		// A missing or non-TextView id makes this throw.
		ButterKnife.bind(this, itemView);
	}
}
