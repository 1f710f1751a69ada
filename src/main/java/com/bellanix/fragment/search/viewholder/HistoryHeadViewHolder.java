/*
 * Wraps the hot-search header row of the search page and caches none of its children.
 */
package com.bellanix.fragment.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 搜索页的热搜表头
 */
public class HistoryHeadViewHolder extends RecyclerView.ViewHolder {

    public HistoryHeadViewHolder(View view) {
        super(view);
    }

}
