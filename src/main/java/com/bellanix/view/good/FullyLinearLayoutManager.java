/*
 * A linear layout manager that reports it cannot scroll vertically, so its RecyclerView never
 * scrolls items vertically.
 */
package com.bellanix.view.good;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 按内容高度完整显示所有条目的列表，自身不纵向滚动（嵌在可滚动的页面里用）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
