/*
 * Keeps a RecyclerView row's name text view, which Butter Knife looks up when the holder is
 * constructed.
 */
package com.bellanix.fragment.more.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class AddressAddViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.name_textview)
	public TextView nameTextview;

	public AddressAddViewHolder(View itemView) {
		super(itemView);
		// After this call nameTextview is set, before any adapter code first reads it.
		ButterKnife.bind(this, itemView);
	}
}
