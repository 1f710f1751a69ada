/*
 * Footer of the search result list that shows the total goods count and reports taps on its item
 * row as a request for more goods. bindData decides whether the count is visible and installs the
 * row's click handler, so the row does nothing until bindData has run.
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

public class SearchResultFooterView extends FrameLayout {

    private Context context;
    private TextView totalTextView;
    /**
     * Public, so code outside this class can reach the row directly.
     */
    public RelativeLayout itemLayout;
    private SearchResultListener listener;

    public void setSearchResultListener(SearchResultListener mSearchResultListener) {
        this.listener = mSearchResultListener;
    }

    public SearchResultFooterView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchResultFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_result_list_footer_layout, this, true);
        totalTextView = (TextView) findViewById(R.id.total_textview);
        itemLayout = (RelativeLayout) findViewById(R.id.item_layout);
    }

    /**
     * 将搜索数据加载到底部视图
     * @param searchData 搜索结果数据
     */
    public void bindData(SearchData searchData) {
        // The count shows only when the total exists and is positive; for 12 goods the text reads
        // "12", while a null total or a count of 0 hides the view with GONE so it takes no space.
        if (searchData.getTotal() != null && searchData.getTotal().getGoods() > 0) {
            totalTextView.setVisibility(View.VISIBLE);
            totalTextView.setText(searchData.getTotal().getGoods() + "");
        } else {
            totalTextView.setVisibility(View.GONE);
        }
        // Each bindData call replaces the previous handler; the listener field is checked at tap
        // time, so it may be set after binding.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
    }

}
