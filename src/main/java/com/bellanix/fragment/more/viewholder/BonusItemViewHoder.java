/*
 * Holds the views of one bonus list row in a RecyclerView. Butter Knife binds them from the row
 * layout when the holder is constructed, and adapter code fills these public fields directly.
 */
package com.bellanix.fragment.more.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class BonusItemViewHoder extends RecyclerView.ViewHolder {
	@BindView(R.id.top_imageview)
	public ImageView topImageview;
	@BindView(R.id.name_textview)
	public TextView nameTextView;
	@BindView(R.id.price_tip)
	public TextView priceTip;
	@BindView(R.id.price_textview)
	public TextView priceTextview;
	@BindView(R.id.icon_imageview)
	public ImageView iconImageview;
	@BindView(R.id.rang_textview)
	public TextView rangTextview;
	@BindView(R.id.min_now_price_tip)
	public TextView minNowPriceTip;
	/**
	 * The start and end times go to separate views, each bound by its own id.
	 */
	@BindView(R.id.start_time_textview)
	public TextView startTimeTextview;
	@BindView(R.id.end_time_textview)
	public TextView endTimeTextview;
	@BindView(R.id.item_layout)
	public LinearLayout itemLayout;

	public BonusItemViewHoder(View itemView) {
		super(itemView);
		// All annotated fields stay null until this call, and a missing or wrongly typed view
		// makes it throw.
		ButterKnife.bind(this, itemView);
	}
}
