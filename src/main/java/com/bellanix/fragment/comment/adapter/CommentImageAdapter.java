/*
 * Shows a comment's image paths as a recycler strip capped at five cells, loading each path with
 * ImageLoader. Taps are reported by position through the inherited itemClickListener. The create
 * and bind overrides hand off to protected helpers, which a subclass can override to change the
 * cell layout or binding.
 */
package com.bellanix.fragment.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.fragment.comment.viewholder.CommentImageViewViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommentImageAdapter extends HeaderFooterRecyclerAdapter<CommentImageViewViewHolder, String, String, String> {

    @Override
    protected CommentImageViewViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent,viewType);
    }

    @Override
    protected void bindItemViewHolder(final CommentImageViewViewHolder holder, final int position) {
        bindImageViewHolder(holder, position);
    }

    // Shows at most five images.
    @Override
    public int getItemCount() {
        // Trace: a null or empty list gives 0, three paths give 3 and eight paths give 5, so paths
        // past the fifth are never bound.
        int count = 5;
        if (getItems()==null||getItems().size()==0){
            count = 0;
        }else if (getItems().size()<5){
            count = getItems().size();
        }
        return  count;
    }

    protected CommentImageViewViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        return new CommentImageViewViewHolder(getLayoutInflater(parent)
                .inflate(R.layout.goods_comment_item_imageview, parent, false));
    }

    protected void bindImageViewHolder(CommentImageViewViewHolder holder, final int position) {

        // Set again on every bind so that a recycled cell reports its current position.
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

        // Uses the general image options rather than the head options that the comment adapters
        // use for avatars.
        ImageLoader.getInstance().displayImage(getItem(position), holder.imageview, ImageConfig.getInstance().getImageOptions());
    }
    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }
}
