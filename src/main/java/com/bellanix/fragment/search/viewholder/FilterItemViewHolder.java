/*
 * Holds the name text and check icon of one filter row, looked up once in the constructor so
 * binding code can set them without repeated findViewById calls.
 */
package com.bellanix.fragment.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanix.R;

/**
 * 筛选列表项（search_result_filter_item_layout）
 */
public class FilterItemViewHolder extends RecyclerView.ViewHolder {

    public TextView nameTextview;
    public ImageView iconCheck;

    public FilterItemViewHolder(View view) {
        super(view);
        nameTextview = (TextView) view.findViewById(R.id.name_textview);
        iconCheck = (ImageView) view.findViewById(R.id.icon_check);
    }

}
