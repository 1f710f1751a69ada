/*
 * Footer for the search history list that inflates a layout holding a clean button and, when that
 * button is tapped, tells the registered SearchKeywordListener that history was cleared. The
 * listener field is read at click time, so it may be set before or after construction.
 */
package com.bellanix.fragment.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.fragment.search.listener.SearchKeywordListener;

public class SearchHistoryFooterView extends FrameLayout implements View.OnClickListener{

    private Context context;
    @BindView(R.id.btn_clean)TextView btnclean;
    private SearchKeywordListener historyCleanListener;

    public void setOnHistoryCleanListener(SearchKeywordListener listener) {
        this.historyCleanListener = listener;
    }

    public SearchHistoryFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_history_footer_layout, this, true);
        ButterKnife.bind(this);
        btnclean.setOnClickListener(this);
    }

    @OnClick(R.id.btn_clean) @Override
    public void onClick(View view) {
        // Acts only for the clean button and only when a listener has been set; a tap with no
        // listener is ignored.
        if (view.getId()==R.id.btn_clean&&historyCleanListener!=null) {
            historyCleanListener.onHistoryCleared();
        }
    }
}
