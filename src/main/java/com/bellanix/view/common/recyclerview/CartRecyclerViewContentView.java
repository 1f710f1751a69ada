/*
 * Hosts a pull-to-refresh RecyclerView inside a frame that switches between four panels: loading,
 * error, empty and the content itself. The constructor inflates the cart layout, looks up each
 * panel by id and gives the RecyclerView a vertical LinearLayoutManager, so callers only need to
 * attach an adapter. Each show method makes its own panel visible and hides the other three.
 * showContent alone also stops the refresh indicator, so data that arrives after a pull hides the
 * spinner at the same moment the list appears.
 */
package com.bellanix.view.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

public class CartRecyclerViewContentView extends FrameLayout {

    private Context context;
    private SwipyRefreshLayout swipeContainer;
    private RecyclerView recyclerView;
    private FrameLayout contentLayout;
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;
    private TextView errorFirstTextView;
    private TextView errorSecondTextView;
    private RelativeLayout loadingLayout;

    /**
     * One listener serves both the error panel and the empty panel, so a tap on either triggers
     * the same action.
     */
    public void setLayoutClick(OnClickListener listener) {
        errorLayout.setOnClickListener(listener);
        emptyLayout.setOnClickListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Only replaces the stored reference; the inflated RecyclerView and its layout manager stay in
     * place.
     */
    public void setListView(RecyclerView listView) {
        this.recyclerView = listView;
    }

    public SwipyRefreshLayout getSwipe_container() {
        return swipeContainer;
    }

    /**
     * Later calls to setDirection, setRefresh and showContent act on this new reference, not on
     * the inflated container.
     */
    public void setSwipe_container(SwipyRefreshLayout swipe_container) {
        this.swipeContainer = swipe_container;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        swipeContainer.setDirection(direction);
    }

    public CartRecyclerViewContentView(Context context) {
        this(context, null);
    }

    public CartRecyclerViewContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated with attachToRoot true, so the lookups below find the panels among this frame's
        // children.
        LayoutInflater.from(context).inflate(R.layout.common_cart_recyclerview_content_layout, this, true);
        contentLayout = (FrameLayout) findViewById(R.id.content_layout);
        swipeContainer = (SwipyRefreshLayout) findViewById(R.id.swipe_container);
        // Refresh is allowed from both ends by default; setDirection can narrow it later.
        swipeContainer.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipeContainer.setSize(0);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        errorFirstTextView = (TextView) findViewById(R.id.error_first_textview);
        errorSecondTextView = (TextView) findViewById(R.id.error_second_textview);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadind_layout);
        // Because a LinearLayoutManager is set here, an EndlessRecyclerOnScrollListener on this
        // list resolves its layout type as linear.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Clears the refresh indicator before showing the list, so a completed pull does not keep
     * spinning.
     */
    public void showContent() {
        swipeContainer.setRefreshing(false);
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
    }

    /**
     * The refresh indicator is not touched here.
     */
    public void showLoading() {
        loadingLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        contentLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
    }

    public void showEmpty() {
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        contentLayout.setVisibility(GONE);
        emptyLayout.setVisibility(VISIBLE);

    }

    /**
     * A null or empty message keeps the error text that was already shown.
     */
    public void showError(String errorInfo) {
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
        if (!TextUtils.isEmpty(errorInfo)) {
            errorFirstTextView.setText(errorInfo);
        }
    }

    /**
     * Passing false only clears the indicator; the visible panel is unchanged, unlike with
     * showContent.
     */
    public void setRefresh(boolean refresh) {
        if(refresh){
            swipeContainer.setRefreshing(true, true);
        }else{
            swipeContainer.setRefreshing(false);
        }
    }

}
