/*
 * Wraps an item view and replaces its layout params so it fills the list's width and takes its
 * content's height.
 */
package com.bellanix.fragment.category.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullWidthViewHolder extends RecyclerView.ViewHolder {
    public FullWidthViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
