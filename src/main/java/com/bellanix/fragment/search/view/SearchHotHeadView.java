/*
 * Header for the hot-search area that turns a list of keyword strings into a row of styled
 * TextView chips inside hotLayout. Each chip carries its keyword as its tag, and a tap passes that
 * tag to the SearchKeywordListener held by this view. Calling setKeywords again rebuilds the row
 * from scratch.
 */
package com.bellanix.fragment.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.util.DensityUtil;
import com.bellanix.fragment.search.listener.SearchKeywordListener;

import java.util.ArrayList;

/**
 * 搜索热搜界面的头
 */
public class SearchHotHeadView extends FrameLayout {

    @BindView(R.id.hot_layout) LinearLayout hotLayout;
    private Context context;
    private SearchKeywordListener keywordListener;

    public void setOnClickHotKeyWordListener(SearchKeywordListener listener) {
        this.keywordListener = listener;
    }

    public SearchHotHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_history_header_layout, this, true);
        // Binds the @BindView field hotLayout from this view's own children, so it has to come
        // after the inflate call that creates them.
        ButterKnife.bind(this, this);
    }

    /**
     * 加载热门搜索
     * @param words 加载的关键词数据
     */
    public void setKeywords(ArrayList<String> words) {
        // Clears chips from any earlier call so repeated calls replace rather than append; words
        // must not be null, and an empty list leaves the row empty.
        hotLayout.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(words.get(i));
            textView.setTag(words.get(i));
            textView.setMinHeight(0);
            textView.setMinWidth(0);
            textView.setBackgroundResource(R.drawable.btn_hot_keyword_select);
            textView.setPadding(
                    DensityUtil.dip2px(context, 10.0F),
                    DensityUtil.dip2px(context, 6.0F),
                    DensityUtil.dip2px(context, 10.0F),
                    DensityUtil.dip2px(context, 6.0F));
            textView.setTextColor(getResources().getColor(R.color.text_737373));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Every chip except the last gets a 10dp right margin as spacing; with three words,
            // chips 0 and 1 get it and chip 2 does not.
            if (i != words.size() - 1) {
                layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 10.0F), 0);
            }
            textView.setLayoutParams(layoutParams);

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (keywordListener != null) {
                        // The keyword is read back from the tag, and the listener field is checked
                        // at click time, so a listener set after setKeywords still receives
                        // clicks.
                        keywordListener.onKeywordClick(view.getTag().toString());
                    }
                }
            });
            hotLayout.addView(textView);
        }
    }
}
