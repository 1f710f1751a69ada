/*
 * Holds the four views of one category list row (a name label, two image views and the enclosing
 * RelativeLayout), which ButterKnife looks up by id in the row view as soon as the holder is
 * constructed.
 */
package com.bellanix.fragment.category.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class CategoryLeftViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name_textview)
    public TextView nameTextview;
    @BindView(R.id.left_imageview)
    public ImageView leftImageview;
    @BindView(R.id.right_imageview)
    public ImageView rightImageview;
    @BindView(R.id.item_layout)
    public RelativeLayout itemLayout;

    public CategoryLeftViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
