/*
 * Brand section of the search result header that inflates its layout, caches its child views and
 * makes the read area clickable. setSearchData stores the result data, and a tap on the read area
 * reports the first topic in that data to the SearchResultListener as a topic click.
 */
package com.bellanix.fragment.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.dao.SearchData;
import com.bellanix.fragment.search.listener.SearchResultListener;

/**
 * 搜索结果品牌视图
 */
public class SearchResultBrandView extends FrameLayout implements View.OnClickListener{

    private Context context;
    private RelativeLayout readLayout;
    private TextView titleTextView;
    private TextView numberTextView;
    private TextView contentTextView;
    private SearchResultListener listener;
    /**
     * Stays null until setSearchData is called; this view only reads it, inside onClick.
     */
    private SearchData searchData;

    public void setSearchResultListener(SearchResultListener mSearchResultListener) {
        this.listener = mSearchResultListener;
    }

    public SearchResultBrandView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchResultBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_result_headview_brand_layout, this,
                true);
        readLayout = (RelativeLayout) findViewById(R.id.read_layout);
        readLayout.setOnClickListener(this);
        titleTextView = (TextView) findViewById(R.id.title_textview);
        numberTextView = (TextView) findViewById(R.id.number_textview);
        contentTextView = (TextView) findViewById(R.id.content_textview);
    }

    public void setSearchData(SearchData mSearchData) {
        this.searchData = mSearchData;
    }

    @Override public void onClick(View view) {
        if (view == readLayout && listener != null) {
            // Always reports topic index 0, so setSearchData must have been called with data whose
            // topic list is non-empty before the read area is tapped.
            listener.onTopicClick(searchData.getTopic().get(0));
        }
    }
}
