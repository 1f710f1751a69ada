/*
 * Holds the views of one order row in a RecyclerView list: the day, status, item count, money
 * texts, the submit button and several layouts. The constructor fills every annotated field from
 * the row's view, so an adapter can use them at once.
 */
package com.bellanix.fragment.order.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class OrderItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.day_textview)
    public TextView dayTextview;
    @BindView(R.id.status_textview)
    public TextView statusTextview;
    @BindView(R.id.imageview_layout)
    public LinearLayout imageviewLayout;
    @BindView(R.id.total_number_textview)
    public TextView totalNumberTextview;
    @BindView(R.id.number_layout)
    public LinearLayout numberLayout;
    @BindView(R.id.goods_layout)
    public LinearLayout goodsLayout;
    @BindView(R.id.money_textview)
    public TextView moneyTextview;
    @BindView(R.id.submit_button)
    public Button submitButton;
    @BindView(R.id.item_layout)
    public LinearLayout itemLayout;

    public OrderItemViewHolder(View view) {
        super(view);
        // Must run after super(view) and fills each @BindView field; a missing id in the row
        // layout throws here.
        ButterKnife.bind(this, view);
    }
}
