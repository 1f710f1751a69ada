/*
 * Keeps a RecyclerView row's keyword text view and its enclosing layout, which Butter Knife sets
 * from the row when the holder is constructed.
 */
package com.bellanix.fragment.more.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class YinHangViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.keyword_textview)
	public TextView keywordTextview;
	@BindView(R.id.item_layout)
	public LinearLayout itemLayout;

	public YinHangViewHolder(View itemView) {
		super(itemView);
		// A missing or mistyped id makes this throw.
		ButterKnife.bind(this, itemView);
	}
}
