/*
 * Drives the right category column: each row shows one CategoryFirst's name, an open-all control
 * and a nested grid of its children built by CategoryRightItemGridAdapter. The open-all tap and a
 * grid-cell tap both end in CategorySelectListener.onCategorySelected, with the parent category or
 * the tapped child respectively. An optional header view, set before the header holder is created,
 * is shown full-width in place of the superclass header.
 */
package com.bellanix.fragment.category.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.CategoryFirst;
import com.bellanix.fragment.category.listener.CategorySelectListener;
import com.bellanix.fragment.category.viewholder.CategoryRightViewHolder;
import com.bellanix.fragment.category.viewholder.FullWidthViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

public class CategoryRightAdapter extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder,Integer, CategoryFirst,Integer> {

    private View headerView;
    private CategorySelectListener categoryListener;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public CategoryRightAdapter(CategorySelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent,
                                                             int viewType) {
        // Without a header view, the superclass decides which header holder to create.
        if (headerView != null) {
            return new FullWidthViewHolder(headerView);
        }
        return super.createHeaderViewHolder(parent, viewType);
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.bindHeaderViewHolder(holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,
                                                           int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item's layout params and
        // leaves attaching it to the RecyclerView.
        View itemView = getLayoutInflater(parent).inflate(
                R.layout.category_right_item_layout, parent, false);
        return new CategoryRightViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder,
                                      final int position) {

        ((CategoryRightViewHolder) holder).openAllLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (categoryListener != null) {
                    // getItem runs at tap time, so the category reported is whatever sits at this
                    // position when the tap happens.
                    categoryListener.onCategorySelected(getItem(position));
                }
            }
        });

        ((CategoryRightViewHolder) holder).nameTextview.setText(getItem(position).getName());

        // A new grid adapter is built on every bind, so a recycled row always shows the current
        // item's children.
        CategoryRightItemGridAdapter adapter = new CategoryRightItemGridAdapter();
        adapter.setItems(getItem(position).getChild());
        ((CategoryRightViewHolder) holder).item_recyclerview.setAdapter(adapter);

        // Setting the listener after setAdapter still works because the grid reads its listener
        // only when a cell is tapped; index is the cell's position in the child list.
        adapter.setItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int index) {
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(getItem(position).getChild().get(index));
                }
            }
        });
    }

    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }
}
