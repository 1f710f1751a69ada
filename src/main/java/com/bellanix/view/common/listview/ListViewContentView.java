/*
 * Hosts a pull-to-refresh ListView inside a frame that switches between four panels: loading,
 * error, empty and the content itself. The constructor inflates the layout into this view and
 * looks up each panel, so that layout must contain every referenced id. Each show method makes its
 * own panel visible and hides the other three, so one panel is on screen after any of them.
 * showContent is the only one that also ends a running refresh.
 */
package com.bellanix.view.common.listview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

public class ListViewContentView extends FrameLayout {

	private Context context;
	private SwipyRefreshLayout swipeContainer;
	private ListView listView;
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

	public ListView getListView() {
		return listView;
	}

	/**
	 * Only replaces the stored reference; the inflated ListView stays in the layout.
	 */
	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public SwipyRefreshLayout getSwipe_container() {
		return swipeContainer;
	}

	/**
	 * Only swaps the reference that setDirection, setRefresh and showContent act on; the view
	 * hierarchy is unchanged.
	 */
	public void setSwipe_container(SwipyRefreshLayout swipe_container) {
		this.swipeContainer = swipe_container;
	}

	public void setDirection(SwipyRefreshLayoutDirection direction) {
		swipeContainer.setDirection(direction);
	}

	public ListViewContentView(Context context) {
		this(context, null);
	}

	public ListViewContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflated with attachToRoot true, so the findViewById lookups below search the inflated
		// children of this frame.
		LayoutInflater.from(context).inflate(R.layout.common_listview_content_layout, this, true);
		contentLayout = (FrameLayout) findViewById(R.id.content_layout);
		swipeContainer = (SwipyRefreshLayout) findViewById(R.id.swipe_container);
		// Refresh is enabled from both ends of the list by default; setDirection can narrow it
		// later.
		swipeContainer.setDirection(SwipyRefreshLayoutDirection.BOTH);
		swipeContainer.setSize(0);
		listView = (ListView) findViewById(R.id.listview);
		errorLayout = (LinearLayout) findViewById(R.id.error_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		errorFirstTextView = (TextView) findViewById(R.id.error_first_textview);
		errorSecondTextView = (TextView) findViewById(R.id.error_second_textview);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadind_layout);
	}

	/**
	 * Stops any refresh indicator before revealing the list, so a finished pull-to-refresh does
	 * not keep spinning.
	 */
	public void showContent() {
		swipeContainer.setRefreshing(false);
		loadingLayout.setVisibility(GONE);
		errorLayout.setVisibility(GONE);
		emptyLayout.setVisibility(GONE);
		contentLayout.setVisibility(VISIBLE);
	}

	/**
	 * The refresh indicator is left as it is here, unlike in showContent.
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
	 * A null or empty message keeps whatever text the error view showed before.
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
	 * Only drives the refresh indicator; the visible panel does not change.
	 */
	public void setRefresh(boolean refresh) {
		if(refresh){
			swipeContainer.setRefreshing(true,true);
		}else{
			swipeContainer.setRefreshing(false);
		}
	}
}
