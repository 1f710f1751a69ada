/*
 * Renders order summaries in a header/footer recycler list. Each row shows either one named good
 * or up to three thumbnails with a summed item count, plus time, status, amount and one action
 * button. Row clicks go to the OnItemClickListener. The button dispatches on the order's action
 * code to the matching OrderListListener method. Each bind fetches the OrderListData by position
 * through getItem and rebuilds the goods views, because holders are recycled.
 */
package com.bellanix.fragment.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.image.ImageConfig;
import com.bellanix.dao.OrderAction;
import com.bellanix.dao.OrderListData;
import com.bellanix.fragment.order.callback.OrderListListener;
import com.bellanix.fragment.order.viewholder.OrderItemViewHolder;
import com.bellanix.util.DensityUtil;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OrderListAdapter extends HeaderFooterRecyclerAdapter {
    private OnItemClickListener listener;
    private OrderListListener actionListener;
    /**
     * Application-level inflater used for the goods views added inside a row; the row itself comes
     * from the parent's inflater through getLayoutInflater.
     */
    private LayoutInflater inflater;

    public OrderListAdapter() {
        inflater = LayoutInflater.from(MyApplication.getInstance());
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindOrderItem((OrderItemViewHolder) viewHolder, i);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return createOrderItemViewHolder(viewGroup, i);
    }

    public void setActionListener(OrderListListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    protected OrderItemViewHolder createOrderItemViewHolder(ViewGroup parentView, int type) {
        LayoutInflater layoutInflater = getLayoutInflater(parentView);

        return new OrderItemViewHolder(layoutInflater.inflate(R.layout.order_list_item_layout, parentView, false));
    }

    protected void bindOrderItem(OrderItemViewHolder viewHolder, final int position) {
        // The position is captured at bind time and passed unchanged to the listener.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // A null goods list means a single-good order: the order's own image and name are shown,
        // the count row is hidden and the total is fixed at 1.
        if (((OrderListData) getItem(position)).getItems() == null) {
            // Both containers are emptied first because a recycled holder still holds the views
            // from its previous order.
            viewHolder.goodsLayout.removeAllViews();
            viewHolder.imageviewLayout.removeAllViews();
            View goodsItemView = inflater.inflate(R.layout.order_list_item_good_layout,
                    null);
            ImageView goodImageView = (ImageView) goodsItemView.findViewById(R.id.imageview);
            TextView nameTextView = (TextView) goodsItemView.findViewById(R.id.name_textview);
            ImageLoader.getInstance().displayImage(((OrderListData) getItem(position)).getImg(), goodImageView, ImageConfig.getInstance().getDisplayOptions());
            nameTextView.setText(((OrderListData) getItem(position)).getGoods_name());
            viewHolder.goodsLayout.addView(goodsItemView);
            viewHolder.numberLayout.setVisibility(View.GONE);
            viewHolder.totalNumberTextview.setText("1");
        } else {
            viewHolder.imageviewLayout.removeAllViews();
            viewHolder.goodsLayout.removeAllViews();
            viewHolder.numberLayout.setVisibility(View.VISIBLE);
            // Sums getGoods_count over all goods; for counts 2, 1, 4 and 1 the total is 8 and
            // three thumbnails are shown.
            int count = 0;
            for (int i = 0; i < ((OrderListData) getItem(position)).getItems().size(); i++) {
                count += ((OrderListData) getItem(position)).getItems().get(i).getGoods_count();
                // The container's child count caps the thumbnails at three, but goods past the
                // third still add to the count.
                if (viewHolder.imageviewLayout.getChildCount() < 3) {
                    View imageviewItemView = inflater.inflate(R.layout.order_list_item_goods_layout,
                            null);
                    ImageView imageView = (ImageView) imageviewItemView.findViewById(R.id.imageview);
                    ImageLoader.getInstance().displayImage(((OrderListData) getItem(position)).getItems().get(i).getImg(), imageView, ImageConfig.getInstance().getDisplayOptions());
                    viewHolder.imageviewLayout.addView(imageviewItemView);

                }
            }
            viewHolder.totalNumberTextview.setText(count + "");
        }
        // The time is formatted by DensityUtil.formatTime, while status and amount are shown as
        // they are, the amount turned into text by concatenation.
        viewHolder.dayTextview.setText(DensityUtil.formatTime(((OrderListData) getItem(position)).getTime()));
        viewHolder.statusTextview.setText(((OrderListData) getItem(position)).getStatus());
        viewHolder.moneyTextview.setText(((OrderListData) getItem(position)).getAmount() + "");
        // The label and the click handling both come from the same action code, the label through
        // OrderAction.getActionName.
        viewHolder.submitButton.setText(OrderAction.getActionName(((OrderListData) getItem(position)).getAction()));
        viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Codes 1 to 6 each map to one listener call; any other code, or a null
                    // actionListener, makes the click do nothing. The code is read again at click
                    // time.
                    switch (((OrderListData) getItem(position)).getAction()) {
                        case 1:
                            actionListener.onItemChanged(position, ((OrderListData) getItem(position)));
                            break;
                        case 2:
                            actionListener.onOrderAdded((OrderListData) getItem(position));
                            break;
                        case 3:
                            actionListener.onPositionSelected(position);
                            break;
                        case 4:
                            actionListener.onOrderClicked((OrderListData) getItem(position));
                            break;
                        case 5:
                            actionListener.onOrderRemoved((OrderListData) getItem(position));
                            break;
                        case 6:
                            actionListener.onOrderDeleted((OrderListData) getItem(position));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parentView) {
        // Inflating from the parent's context gives each row the parent's theme.
        return LayoutInflater.from(parentView.getContext());
    }

}
