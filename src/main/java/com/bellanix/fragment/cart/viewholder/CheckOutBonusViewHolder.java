/*
 * Holds the views of one bonus row in a RecyclerView list, a checkable view and two text views,
 * which ButterKnife fills in when the holder is built.
 */
package com.bellanix.fragment.cart.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class CheckOutBonusViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkview)
    public CheckedTextView checkview;
    @BindView(R.id.name_textview)
    public TextView nameTextview;
    @BindView(R.id.type_textview)
    public TextView typeTextview;
    public CheckOutBonusViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor sets the three public fields before any adapter can read
        // them.
        ButterKnife.bind(this,itemView);
    }
}
