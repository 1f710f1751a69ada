/*
 * Holds the two text views of one transport row, a time and a context text; the constructor binds
 * both fields from the row's view.
 */
package com.bellanix.fragment.order.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class TransportItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time_textview)
    public TextView timeTextView;
    @BindView(R.id.context_textview)
    public TextView contextTextView;

    public TransportItemViewHolder(View view) {
        super(view);
        // Throws if the row layout lacks either id, so the fields are never left null after
        // construction.
        ButterKnife.bind(this, view);
    }
}
