/*
 * Category strip in the search result header that renders each SearchResultCategoryData as a
 * styled TextView chip inside cat_layout. The data object itself is stored as the chip's tag, so a
 * tap hands the full category back to the SearchResultListener rather than just its name. Both
 * constructors inflate the same layout and look up the same container.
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

import com.bellanix.R;
import com.bellanix.dao.SearchResultCategoryData;
import com.bellanix.util.DensityUtil;
import com.bellanix.fragment.search.listener.SearchResultListener;

import java.util.ArrayList;

public class SearchResultCategoryView extends FrameLayout {

    private Context context;
    private LinearLayout categoryLayout;
    private SearchResultListener listener;

    public void setSearchResultListener(SearchResultListener mSearchResultListener) {
        this.listener = mSearchResultListener;
    }

    public SearchResultCategoryView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_result_headview_category_layout, this,
                true);
        // Looked up right after inflation; setCategories relies on this container being present.
        categoryLayout = (LinearLayout) findViewById(R.id.cat_layout);
    }

    public SearchResultCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_result_headview_category_layout, this,
                true);
        categoryLayout = (LinearLayout) findViewById(R.id.cat_layout);
    }

    /**
     * 加载品类数据到界面上
     * @param categories 品类数据
     */
    public void setCategories(ArrayList<SearchResultCategoryData> categories) {
        // Drops chips from any earlier call so the strip shows only the new list; categories must
        // not be null, and an empty list leaves the strip blank.
        categoryLayout.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(categories.get(i).getName());
            // Holding the whole object lets the click handler cast it back without a lookup by
            // name or position.
            textView.setTag(categories.get(i));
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
            // A 10dp right margin goes on every chip but the last, so two categories give a single
            // gap, after the first chip.
            if (i != categories.size() - 1) {
                layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 10.0F), 0);
            }
            textView.setLayoutParams(layoutParams);

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The tag is cast back to SearchResultCategoryData; the listener field is
                        // read at click time, so it may be set after the chips are built.
                        listener.onCategoryClick((SearchResultCategoryData) view.getTag());
                    }
                }
            });
            categoryLayout.addView(textView);
        }
    }

}
