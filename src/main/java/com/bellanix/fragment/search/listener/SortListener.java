package com.bellanix.fragment.search.listener;

/**
 * 排序事件接口
 */
public interface SortListener {

    /**
     * 某个排序方案被选中了，应该调用此方法
     * @param sortKey 排序字段，具体值有：
     *                SearchResultGoodsSortView.SORT_NONE
     *                SearchResultGoodsSortView.SORT_BY_SALES
     *                SearchResultGoodsSortView.SORT_BY_PRICE
     *                SearchResultGoodsSortView.SORT_BY_CLICKS
     *                SearchResultGoodsSortView.SORT_BY_ADDTIME
     * @param sortOrder 排序顺序，具体值有：
     *                desc 降序
     *                asc 升序
     */
    void onSortChanged(String sortKey, String sortOrder);

    /**
     * 筛选按钮被点击
     */
    void onFilterClick();

}
