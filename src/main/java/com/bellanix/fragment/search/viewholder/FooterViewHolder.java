/*
 * Wraps the search results footer view; it caches no child views, only the row itself.
 */
package com.bellanix.fragment.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 搜索结果的底部
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
    }

}
