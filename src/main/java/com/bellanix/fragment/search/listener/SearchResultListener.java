package com.bellanix.fragment.search.listener;

import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.dao.SearchResultCategoryData;

/**
 * 搜索结果事件接口
 */
public interface SearchResultListener {

    /**
     * 品类被点击了
     * @param categoryData 品类数据
     */
    void onCategoryClick(SearchResultCategoryData categoryData);

    /**
     * 方案被点击
     * 点击某个方案的时候调用
     */
    void onTopicClick(HealthHomeTopic topic);

    /**
     * 全部方案被点击
     */
    void onAllTopicClick();

    /**
     * 点击查看更多商品的时候调用
     */
    void onMoreClick();

}
