/*
 * RecyclerView holder for an item that shows one image; its constructor binds the imageview field
 * from the item view through ButterKnife.
 */
package com.bellanix.fragment.comment.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class CommentImageViewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview)
    public ImageView imageview;

    public CommentImageViewViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
