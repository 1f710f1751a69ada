package com.bellanix.fragment.search.listener;

/**
 * 搜索词相关事件接口
 */
public interface SearchKeywordListener {

    /**
     * 热搜中的某个关键词被点了
     * @param word 被点了的关键词
     */
    void onKeywordClick(String word);

    /**
     * 历史搜索记录被清理了
     */
    void onHistoryCleared();

}
