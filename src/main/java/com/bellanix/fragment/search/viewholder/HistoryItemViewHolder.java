/*
 * Gives search history rows their own holder type while reusing YinHangViewHolder's construction
 * unchanged, since the constructor only passes the view up.
 */
package com.bellanix.fragment.search.viewholder;

import android.view.View;

import com.bellanix.fragment.more.viewholder.YinHangViewHolder;

/**
 * 搜索历史列表项（search_history_item_layout），与YinHangViewHolder是同一个
 */
public class HistoryItemViewHolder extends YinHangViewHolder {

    public HistoryItemViewHolder(View view) {
        super(view);
    }

}
