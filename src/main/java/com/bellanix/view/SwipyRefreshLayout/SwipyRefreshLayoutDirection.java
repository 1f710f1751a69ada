package com.bellanix.view.SwipyRefreshLayout;

/**
 * 可拖动的方向：TOP 只能下拉刷新，BOTH 还能上拉加载更多
 */
public enum SwipyRefreshLayoutDirection {
    /**
     * Pull-down refresh only; BOTH also lets the list be pulled up to load more.
     */
    TOP,
    BOTH
}
