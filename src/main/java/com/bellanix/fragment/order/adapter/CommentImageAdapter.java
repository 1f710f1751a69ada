/*
 * Lays out the picked comment photos followed by an add-photo cell, with at most five cells.
 * getItemCount decides how many cells exist. bindImageViewHolder compares the position with the
 * photo count to decide whether a cell shows a photo or the add button. Taps go to the
 * OrderDialogListener: onOptionSelected with the position for a photo, onDialogDismissed for the
 * add cell.
 */
package com.bellanix.fragment.order.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.fragment.comment.viewholder.CommentImageViewViewHolder;
import com.bellanix.fragment.order.callback.OrderDialogListener;
import com.bellanix.photoalbum.BitmapUtils;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class CommentImageAdapter extends HeaderFooterRecyclerAdapter {
    private OrderDialogListener listener;

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindImageViewHolder((CommentImageViewViewHolder) viewHolder, i);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return createImageViewHolder(viewGroup, i);
    }

    public void setListener(OrderDialogListener listener) {
        this.listener = listener;
    }

    // One extra slot for the "add photo" button while fewer than 5 images are picked
    @Override
    public int getItemCount() {
        // A null or empty list still yields one cell, so the add button is always shown.
        if (getItems() == null || getItems().size() == 0) {
            return 1;
        } else if (getItems().size() != 5 && getItems().size() < 5) {
            return getItems().size() + 1;
        } else {
            return 5;
        }
    }

    protected CommentImageViewViewHolder createImageViewHolder(ViewGroup parentView, int i) {
        LayoutInflater layoutInflater = getLayoutInflater(parentView);
        return new CommentImageViewViewHolder(layoutInflater.inflate(R.layout.goods_comment_item_imageview, parentView, false));
    }

    protected void bindImageViewHolder(CommentImageViewViewHolder holder, final int position) {
        // Matches getItemCount: below five photos, the position equal to the photo count is the
        // add cell.
        if (getItems().size() < 5) {
            if (position < getItems().size()) {
                // Clears any add-button background a recycled holder may carry; setBackground
                // needs API 16, so older versions get an empty BitmapDrawable instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.imageview.setBackground(null);
                } else {
                    holder.imageview.setBackgroundDrawable(new BitmapDrawable());
                }
                // The item is cast to String and decoded by BitmapUtils at 50 by 50 before it is
                // shown.
                holder.imageview.setImageBitmap(BitmapUtils.decodeBitmap((String) getItem(position), 50, 50));
                holder.imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onOptionSelected(position);
                        }
                    }
                });
            } else {
                holder.imageview.setBackgroundResource(R.drawable.btn_icon_photo_select);
                // Removes a photo left over from a recycled holder, so only the add-button
                // background shows.
                holder.imageview.setImageBitmap(null);
                holder.imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogDismissed();
                        }
                    }
                });
            }
        } else {
            // With five or more photos every cell is a photo, so the same background reset and tap
            // handling apply to each position.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.imageview.setBackground(null);
            } else {
                holder.imageview.setBackgroundDrawable(new BitmapDrawable());
            }
            holder.imageview.setImageBitmap(BitmapUtils.decodeBitmap((String) getItem(position), 50, 50));
            holder.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOptionSelected(position);
                    }
                }
            });
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parentView) {
        // Inflating from the parent's context gives the rows the parent's theme.
        return LayoutInflater.from(parentView.getContext());
    }
}
