/*
 * Builds a row of equal-width sort tabs in code and reports the tab the user picks. SORT_NAMES and
 * SORT_KEYS are parallel arrays indexed by tab position, and each tab carries its index as its
 * tag. selected holds the current index and is used both to colour the tabs and to ignore repeat
 * taps.
 */
package com.bellanix.fragment.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.fragment.search.listener.SortListener;

/**
 * 方案搜索结果的排序：综合、最热、最新（都按降序）
 */
public class SearchResultTopicsSortView extends LinearLayout implements View.OnClickListener {

    private static final String[] SORT_NAMES = {"综合", "最热", "最新"};
    /**
     * Must stay the same length and order as SORT_NAMES, since index i of one labels index i of
     * the other.
     */
    private static final String[] SORT_KEYS = {SearchResultGoodsSortView.SORT_NONE,
            SearchResultGoodsSortView.SORT_BY_CLICKS, SearchResultGoodsSortView.SORT_BY_ADDTIME};

    private final TextView[] sortViews = new TextView[SORT_NAMES.length];
    private int selected = 0;
    private SortListener sortListener;

    public SearchResultTopicsSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SORT_NAMES.length; i++) {
            TextView sortView = new TextView(context);
            sortView.setText(SORT_NAMES[i]);
            sortView.setGravity(Gravity.CENTER);
            sortView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // The index is boxed into an Integer tag here and unboxed in onClick to pick the key.
            sortView.setTag(i);
            sortView.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly, so each of the three tabs gets a third.
            addView(sortView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            sortViews[i] = sortView;
        }
        updateColors();
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        // Example: tapping the third tab while the first is selected sets selected to 2, recolours
        // the tabs and sends SORT_KEYS[2] with descending order; tapping the selected tab again
        // returns here without notifying, and with no listener set only the colours change.
        if (index == selected) {
            return;
        }
        selected = index;
        updateColors();
        if (sortListener != null) {
            sortListener.onSortChanged(SORT_KEYS[index], SearchResultGoodsSortView.ORDER_DESC);
        }
    }

    private void updateColors() {
        for (int i = 0; i < sortViews.length; i++) {
            sortViews[i].setTextColor(getResources().getColor(i == selected ? R.color.text_f6525d : R.color.text_737373));
        }
    }
}
