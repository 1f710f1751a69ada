/*
 * A grid layout manager with the given span count that reports it cannot scroll vertically, so its
 * RecyclerView never scrolls items vertically.
 */
package com.bellanix.view.good;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 按内容高度完整显示所有条目的网格，自身不纵向滚动（嵌在可滚动的列表里用）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
