/*
 * Header above the search result list that groups four child sections (category, topic, brand and
 * goods title) found by id in one inflated layout. setSearchResultListener hands one listener to
 * the category, topic and goods title sections, and bindData shows each section only when the
 * SearchData holds something for it, passing that data down.
 */
package com.bellanix.fragment.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bellanix.R;
import com.bellanix.dao.SearchData;
import com.bellanix.fragment.search.listener.SearchResultListener;

/**
 * 搜索结果的表头
 */
public class SearchResultHeadView extends FrameLayout {

    private Context context;
    private SearchResultCategoryView categoryView;
    private SearchResultTopicView topicView;
    private SearchResultBrandView brandView;
    private SearchResultGoodsTitleView goodsTitleView;
    private SearchResultListener listener;

    public SearchResultHeadView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchResultHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Children are found by id after inflation; the casts require the layout to declare those ids
     * with these exact view classes.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_result_list_headview_layout, this, true);
        categoryView = (SearchResultCategoryView) findViewById(R.id.type_layout);
        topicView = (SearchResultTopicView) findViewById(R.id.plan_layout);
        brandView = (SearchResultBrandView) findViewById(R.id.brand_layout);
        goodsTitleView = (SearchResultGoodsTitleView) findViewById(R.id.goods_title_layout);
    }

    /**
     * 设置搜索结果监听器
     * @param mSearchResultListener 监听器本体
     */
    public void setSearchResultListener(SearchResultListener mSearchResultListener) {
        this.listener = mSearchResultListener;
        // Each section then reports its own clicks straight to the caller's listener; this header
        // handles none itself.
        categoryView.setSearchResultListener(mSearchResultListener);
        topicView.setSearchResultListener(mSearchResultListener);
        goodsTitleView.setSearchResultListener(mSearchResultListener);
    }

    /**
     * 加载搜索结果数据
     * @param searchData 数据源
     */
    public void bindData(SearchData searchData) {
        // Category and topic sections appear only for non-null, non-empty lists, otherwise GONE
        // removes them from layout. This guard also means topicView.bindData always gets at least
        // one topic.
        if (searchData.getCategory() != null && searchData.getCategory().size() > 0) {
            categoryView.setVisibility(View.VISIBLE);
            categoryView.setCategories(searchData.getCategory());
        } else {
            categoryView.setVisibility(View.GONE);
        }
        if (searchData.getTopic() != null && searchData.getTopic().size() > 0) {
            topicView.setVisibility(View.VISIBLE);
            topicView.bindData(searchData);
        } else {
            topicView.setVisibility(View.GONE);
        }
        // The brand section is hidden on every bind, whatever the data holds.
        brandView.setVisibility(View.GONE);

        // The goods title shows only when a total exists with a positive goods count; a count of 0
        // hides it.
        if (searchData.getTotal() != null && searchData.getTotal().getGoods() > 0) {
            goodsTitleView.setVisibility(View.VISIBLE);
            goodsTitleView.setTotal(searchData.getTotal());
        } else {
            goodsTitleView.setVisibility(View.GONE);
        }
    }

}
