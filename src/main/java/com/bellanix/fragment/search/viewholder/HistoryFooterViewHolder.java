/*
 * Wraps the clear-history footer of the search page and keeps no child view references.
 */
package com.bellanix.fragment.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 搜索页的清空历史底部
 */
public class HistoryFooterViewHolder extends RecyclerView.ViewHolder {

    public HistoryFooterViewHolder(View view) {
        super(view);
    }

}
