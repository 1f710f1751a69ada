/*
 * Holds the views of one address row in a RecyclerView. Butter Knife binds them from the row's
 * layout when the holder is constructed, and adapter code then reads and sets these public fields
 * directly.
 */
package com.bellanix.fragment.more.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class AddressViewHolder extends RecyclerView.ViewHolder {
	/**
	 * This is one of two CheckedTextViews in the row; the other is checkAddress, bound from its
	 * own id.
	 */
	@BindView(R.id.checkview_select)
	public CheckedTextView checkviewSelect;
	@BindView(R.id.name_textview)
	public TextView nameTextview;
	@BindView(R.id.phone_textview)
	public TextView phoneTextview;
	@BindView(R.id.address_textview)
	public TextView addressTextview;
	@BindView(R.id.editer_select_button)
	public ImageButton editerSelectButton;
	@BindView(R.id.check_address)
	public CheckedTextView checkAddress;
	@BindView(R.id.editer_button)
	public ImageButton editerButton;
	@BindView(R.id.delete_button)
	public ImageButton deleteButton;
	@BindView(R.id.below_layout)
	public LinearLayout belowLayout;

	public AddressViewHolder(View itemView) {
		super(itemView);
		// All annotated fields stay null until this call, and a missing id makes it throw.
		ButterKnife.bind(this, itemView);
	}
}
