/*
 * Row holder for a health list item with an image and a text view, both bound from the row view by
 * ButterKnife in the constructor and public so callers can fill them.
 */
package com.bellanix.fragment.health.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class HealthItemViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.imageview)
    public ImageView imageview;
    @BindView(R.id.textView)
    public TextView textView;
    public HealthItemViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
