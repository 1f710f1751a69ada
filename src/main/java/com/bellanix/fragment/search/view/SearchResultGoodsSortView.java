/*
 * Sort bar above the search result goods list with four buttons: comprehensive, sales, price and
 * filter. It keeps the current sort key and order in two public fields, updates label colors and
 * arrow icons to match them, and reports each change to a SortListener as a key and order string
 * pair. Filter taps are forwarded without touching the sort state.
 */
package com.bellanix.fragment.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.fragment.search.listener.SortListener;

/**
 * 搜索结果排序方案 - 即综合，销量，价格，筛选这几个东西
 */
public class SearchResultGoodsSortView extends FrameLayout implements View.OnClickListener {

    /**
     * Empty key for the default comprehensive order; onClick compares keys with equals, so only
     * the text matters.
     */
    public static final String SORT_NONE = "";
    public static final String SORT_BY_SALES = "SORT_SALESCOUNT";
    public static final String SORT_BY_PRICE = "SORT_PRICE";
    public static final String SORT_BY_CLICKS = "SORT_CLICKCOUNT";
    public static final String SORT_BY_ADDTIME = "SORT_ADDTIME";

    public static final String ORDER_DESC = "desc";
    public static final String ORDER_ASC = "asc";

    /**
     * Current sort state, public so callers can read it; onClick updates it before notifying the
     * listener.
     */
    public String sortKey = SORT_NONE;
    /**
     * Left as is when switching to comprehensive, so going from price ascending to comprehensive
     * reports ("", "asc").
     */
    public String sortOrder = ORDER_DESC;

    private Context context;
    private LinearLayout comprehensiveLayout;
    private LinearLayout salesLayout;
    private LinearLayout priceLayout;
    private LinearLayout filterLayout;
    private TextView comprehensiveTextView;
    private TextView salesTextView;
    private TextView priceTextView;
    private TextView filterTextView;
    private ImageView salesUpImage;
    private ImageView salesDownImage;
    private ImageView priceUpImage;
    private ImageView priceDownImage;
    private SortListener sortListener;

    public SearchResultGoodsSortView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchResultGoodsSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_result_goods_list_sort_layout, this, true);
        comprehensiveLayout = (LinearLayout) findViewById(R.id.btn_sort_zonghe);
        salesLayout = (LinearLayout) findViewById(R.id.btn_sort_xiaoliang);
        priceLayout = (LinearLayout) findViewById(R.id.btn_sort_jiage);
        filterLayout = (LinearLayout) findViewById(R.id.btn_sort_shaixuan);
        comprehensiveLayout.setOnClickListener(this);
        salesLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);

        comprehensiveTextView = (TextView) findViewById(R.id.sort_zhonghe_textview);
        salesTextView = (TextView) findViewById(R.id.sort_xiaoliang_textview);
        priceTextView = (TextView) findViewById(R.id.sort_jiage_textview);
        filterTextView = (TextView) findViewById(R.id.sort_shaixuan_textview);

        salesUpImage = (ImageView) findViewById(R.id.xiaoliang_up_imageview);
        salesDownImage = (ImageView) findViewById(R.id.xiaoliang_down_imageview);
        priceUpImage = (ImageView) findViewById(R.id.jiage_up_imageview);
        priceDownImage = (ImageView) findViewById(R.id.jiage_down_imageview);

        // Highlights comprehensive at start so the display agrees with the initial SORT_NONE key.
        comprehensiveTextView.setTextColor(getResources().getColor(R.color.text_f6525d));
    }

    /**
     * Each branch matches a different view, so at most one acts per tap; the listener is called
     * only after the state fields are updated.
     */
    @Override public void onClick(View view) {
        if (view == comprehensiveLayout) {
            // Tapping comprehensive while it is already active does nothing and fires no callback.
            if (!sortKey.equals(SORT_NONE)) {
                resetColors();
                sortKey = SORT_NONE;
                comprehensiveTextView.setTextColor(getResources().getColor(R.color.text_f6525d));

                if (sortListener != null) {
                    sortListener.onSortChanged(sortKey, sortOrder);
                }
            }
        }

        // Filter only notifies the listener; highlight, key and order stay as they were.
        if (view == filterLayout && sortListener != null) {
            sortListener.onFilterClick();
        }

        if (view == salesLayout) {
            // Clears all highlights first, so after this branch only the sales label and one sales
            // arrow are highlighted.
            resetColors();

            // Switching to sales from another key always starts descending; each further tap flips
            // the order. From a fresh view, three sales taps give desc, asc, desc.
            if (!sortKey.equals(SORT_BY_SALES)) {
                sortOrder = ORDER_DESC;
                setDownArrowSelected(salesDownImage);
            } else {
                if (sortOrder.equals(ORDER_DESC)) {
                    sortOrder = ORDER_ASC;
                    setUpArrowSelected(salesUpImage);
                } else {
                    sortOrder = ORDER_DESC;
                    setDownArrowSelected(salesDownImage);
                }
            }

            sortKey = SORT_BY_SALES;
            salesTextView.setTextColor(getResources().getColor(R.color.text_f6525d));

            if (sortListener != null) {
                sortListener.onSortChanged(sortKey, sortOrder);
            }
        }
        if (view == priceLayout) {
            resetColors();
            // Price starts ascending instead: the first tap from another key gives asc with the up
            // arrow, the next gives desc with the down arrow, then asc again.
            if (!sortKey.equals(SORT_BY_PRICE)) {
                sortOrder = ORDER_ASC;
                setUpArrowSelected(priceUpImage);
            } else {
                if (sortOrder.equals(ORDER_DESC)) {
                    sortOrder = ORDER_ASC;
                    setUpArrowSelected(priceUpImage);
                } else {
                    sortOrder = ORDER_DESC;
                    setDownArrowSelected(priceDownImage);
                }
            }

            // The key is set after the order logic, because the branch above compares against the
            // previous key.
            sortKey = SORT_BY_PRICE;
            priceTextView.setTextColor(getResources().getColor(R.color.text_f6525d));

            if (sortListener != null) {
                sortListener.onSortChanged(sortKey, sortOrder);
            }
        }
    }

    /**
     * Sets all four labels to grey and all four arrows to their unselected icons; callers then
     * highlight only the active choice.
     */
    private void resetColors() {
        comprehensiveTextView.setTextColor(getResources().getColor(R.color.text_737373));
        salesTextView.setTextColor(getResources().getColor(R.color.text_737373));
        priceTextView.setTextColor(getResources().getColor(R.color.text_737373));
        filterTextView.setTextColor(getResources().getColor(R.color.text_737373));

        salesUpImage.setBackgroundResource(R.mipmap.icon_search_up);
        salesDownImage.setBackgroundResource(R.mipmap.icon_search_down);
        priceUpImage.setBackgroundResource(R.mipmap.icon_search_up);
        priceDownImage.setBackgroundResource(R.mipmap.icon_search_down);
    }

    private void setDownArrowSelected(ImageView view) {
        view.setBackgroundResource(R.mipmap.icon_search_down_h);
    }

    private void setUpArrowSelected(ImageView view) {
        view.setBackgroundResource(R.mipmap.icon_search_up_h);
    }

}
