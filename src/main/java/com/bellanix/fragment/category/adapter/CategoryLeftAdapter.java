/*
 * Drives the left category column: one row per top-level CategoryFirst, plus an optional trailing
 * row with a fixed label. The superclass item hooks forward to createLeftViewHolder and
 * bindLeftViewHolder, which inflate and style the rows. The row at selectedPosition is
 * highlighted, and a tap reports its position to the inherited click listener.
 */
package com.bellanix.fragment.category.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.CategoryFirst;
import com.bellanix.fragment.category.viewholder.CategoryLeftViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class CategoryLeftAdapter extends
        HeaderFooterRecyclerAdapter {

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLeftViewHolder((CategoryLeftViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,
                                                           int viewType) {
        return createLeftViewHolder(parent, viewType);
    }

    /**
     * Set once in the constructor; when true, getItemCount adds one row and the last position
     * shows the label instead of a list item.
     */
    private boolean showBrandNav = false;

    public CategoryLeftAdapter(boolean showBrandNav) {
        this.showBrandNav = showBrandNav;
    }

    private int selectedPosition = -1;

    /**
     * Only stores the value and sends no change notification, so the highlight moves only when
     * rows are rebound; the default -1 matches no row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    protected CategoryLeftViewHolder createLeftViewHolder(ViewGroup parent,
                                                          int viewType) {
        return new CategoryLeftViewHolder(getLayoutInflater(parent).inflate(R.layout.category_left_item_layout, null));
    }

    protected void bindLeftViewHolder(CategoryLeftViewHolder holder, final int position) {
        // Example: 5 items with the flag on give 6 rows, so position 5 gets the label and getItem
        // is never asked for index 5.
        if (showBrandNav && position == getItemCount() - 1) {
            holder.nameTextview.setText("品牌导航");
        } else {
            holder.nameTextview.setText(((CategoryFirst) getItem(position)).getName());
        }
        // Both branches set the text color, both arrows and the background, because a recycled
        // holder would otherwise keep the look of the row it showed before.
        if (position == selectedPosition) {
            holder.nameTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_b300be));
            holder.leftImageview.setVisibility(View.VISIBLE);
            holder.rightImageview.setVisibility(View.GONE);
            holder.itemLayout.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        } else {
            holder.nameTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_333333));
            holder.leftImageview.setVisibility(View.GONE);
            holder.rightImageview.setVisibility(View.VISIBLE);
            holder.itemLayout.setBackgroundResource(R.mipmap.bg_light_grey);
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });

    }

    // an extra last row holds the brand navigation entry when enabled
    @Override
    public int getItemCount() {
        // A null list still yields the single label row when the flag is on.
        return getItems() == null ? showBrandNav ? 1 : 0
                : showBrandNav ? getItems().size() + 1 : getItems().size();
    }

}
