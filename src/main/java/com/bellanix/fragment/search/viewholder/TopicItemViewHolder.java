/*
 * Caches the item layout, image and name views of one topic row, looked up once when the holder is
 * created so the adapter can bind each topic directly.
 */
package com.bellanix.fragment.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;

/**
 * 方案列表项（topic_item_layout）
 */
public class TopicItemViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout item_layout;
    public ImageView imageview;
    public TextView nameTextview;

    public TopicItemViewHolder(View view) {
        super(view);
        item_layout = (LinearLayout) view.findViewById(R.id.item_layout);
        imageview = (ImageView) view.findViewById(R.id.imageview);
        nameTextview = (TextView) view.findViewById(R.id.name_textview);
    }

}
