/*
 * Topic section of the search result header that shows either a two-title layout or a
 * single-summary layout, depending on how many topics the SearchData holds. bindData stores the
 * data and picks the layout, and onClick maps each tappable child to a topic index or to the
 * all-topics event on the SearchResultListener. bindData has to run before any tap, since the
 * click handler reads topics from the stored data.
 */
package com.bellanix.fragment.search.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.dao.SearchData;
import com.bellanix.fragment.search.listener.SearchResultListener;

public class SearchResultTopicView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout oneItemLayout;
    private LinearLayout twoItemLayout;
    private RelativeLayout oneReadLayout;
    private TextView oneContentText;
    private RelativeLayout allTopicLayout;
    private TextView numberTextView;
    private TextView firstTitleText;
    private TextView secondTitleText;
    private SearchResultListener listener;
    private SearchData searchData;

    public void setSearchResultListener(SearchResultListener mSearchResultListener) {
        this.listener = mSearchResultListener;
    }

    public SearchResultTopicView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchResultTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_result_headview_topic_layout, this,
                true);
        oneReadLayout = (RelativeLayout) findViewById(R.id.one_read_layout);
        oneReadLayout.setOnClickListener(this);
        oneContentText = (TextView) findViewById(R.id.one_content_textview);

        allTopicLayout = (RelativeLayout) findViewById(R.id.all_topic_layout);
        allTopicLayout.setOnClickListener(this);

        numberTextView = (TextView) findViewById(R.id.number_textview);
        firstTitleText = (TextView) findViewById(R.id.two_first_title_textview);
        firstTitleText.setOnClickListener(this);
        secondTitleText = (TextView) findViewById(R.id.two_second_title_textview);
        secondTitleText.setOnClickListener(this);

        oneItemLayout = (LinearLayout) findViewById(R.id.one_item_layout);
        twoItemLayout = (LinearLayout) findViewById(R.id.two_item_layout);
    }

    public void bindData(SearchData mSearchData) {
        this.searchData = mSearchData;
        // Two or more topics show the two-title layout with titles 0 and 1; the number comes from
        // getTotal().getTopic(), not from the list size, so getTotal() must not be null here.
        if (mSearchData.getTopic().size() >= 2) {
            twoItemLayout.setVisibility(View.VISIBLE);
            oneItemLayout.setVisibility(View.GONE);
            numberTextView.setText(mSearchData.getTotal().getTopic() + "");
            firstTitleText.setText(mSearchData.getTopic().get(0).getTitle());
            secondTitleText.setText(mSearchData.getTopic().get(1).getTitle());
        } else if (mSearchData.getTopic().size() == 1) {
            twoItemLayout.setVisibility(View.GONE);
            oneItemLayout.setVisibility(View.VISIBLE);
            oneContentText.setText(Html.fromHtml(mSearchData.getTopic().get(0).getFsummery()));
        }
    }

    @Override
    public void onClick(View view) {
        // The single read area and the first title both report topic 0; the second title reports
        // topic 1, which exists only when the two-title layout was chosen. The all-topics row
        // sends onAllTopicClick without using the data.
        if (view == oneReadLayout && listener != null) {
            listener.onTopicClick(searchData.getTopic().get(0));
        }
        if (view == allTopicLayout && listener != null) {
            listener.onAllTopicClick();
        }
        if (view == firstTitleText && listener != null) {
            listener.onTopicClick(searchData.getTopic().get(0));
        }
        if (view == secondTitleText && listener != null) {
            listener.onTopicClick(searchData.getTopic().get(1));
        }
    }

}
