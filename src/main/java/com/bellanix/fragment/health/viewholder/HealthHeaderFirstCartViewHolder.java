/*
 * Row holder for the first header cart list, exposing a name text view and its enclosing linear
 * layout; the constructor binds both from the row view through ButterKnife, so they are ready once
 * construction ends.
 */
package com.bellanix.fragment.health.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class HealthHeaderFirstCartViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name_textview)
    public TextView nameTextview;
    @BindView(R.id.item_layout)
    public LinearLayout itemLayout;

    public HealthHeaderFirstCartViewHolder(View itemview )
    {
        super(itemview);
        ButterKnife.bind(this,itemview);
    }
}
