/*
 * Goods title row in the search result header that shows how many goods matched and reports a tap
 * on the row as a request for more goods. The click handler is installed once in initViews and
 * reads the listener field at tap time, so setSearchResultListener can be called later.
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
import com.bellanix.dao.Total;
import com.bellanix.fragment.search.listener.SearchResultListener;

/**
 * 搜索结果的商品标题界面的事件处理
 */
public class SearchResultGoodsTitleView extends FrameLayout {

    private Context context;
    private RelativeLayout itemLayout;
    private TextView numberTextView;
    private TextView titleText;
    private SearchResultListener listener;

    public void setSearchResultListener(SearchResultListener mSearchResultListener) {
        this.listener = mSearchResultListener;
    }

    public SearchResultGoodsTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchResultGoodsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_result_headview_goods_title_layout,
                this, true);
        itemLayout = (RelativeLayout) findViewById(R.id.item_layout);
        titleText = (TextView) findViewById(R.id.title_text);
        numberTextView = (TextView) findViewById(R.id.number_textview);
        // Sends the same onMoreClick event as SearchResultFooterView's row.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
    }

    /**
     * 为商品标题设置商品数量
     * @param mTotal 搜索结果总数数据
     */
    public void setTotal(Total mTotal) {
        // Shows the raw goods count as text, e.g. 7 becomes "7"; mTotal must not be null, which
        // SearchResultHeadView checks before calling.
        numberTextView.setText(mTotal.getGoods() + "");
    }

}
