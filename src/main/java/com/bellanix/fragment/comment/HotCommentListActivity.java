/*
 * Shows a paged list of hot comments from TopicApi. It supports pull-to-refresh from the top,
 * scroll-triggered loading of later pages, a retry in the list footer, and a tap on the layout to
 * reload. Before each loadComments call, the caller sets loadType (0 reload, 2 refresh, 5
 * load-more) and page, and the shared commentCallback uses loadType to replace or append rows and
 * to set the footer state. The footer state also acts as a gate: the scroll listener requests
 * another page only when the footer is not Loading, TheEnd or NetWorkError. Returning from a
 * comment's detail screen updates that row's counts locally.
 */
package com.bellanix.fragment.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.TopicApi;
import com.bellanix.dao.CommentResult;
import com.bellanix.util.LogUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.comment.adapter.HotCommentAdapter;
import com.bellanix.fragment.health.listener.ImageClickListener;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.listview.EndlessRecyclerOnScrollListener;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.common.recyclerview.listener.RetryListener;

/**
 * 热门评论列表
 */
public class HotCommentListActivity extends BaseFragmentActivity implements ImageClickListener, SwipyRefreshLayout.OnRefreshListener, RetryListener, OnItemClickListener {

    /**
     * Serves both as the page name and as the tag passed with each TopicApi request.
     */
    public static final String TAG = "MainNewHealthFragment";


    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private HotCommentAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * 0 means the first load or a reload, 2 pull-to-refresh, and 5 load-more. It must be set
     * before loadComments, because the callback branches on it.
     */
    private int loadType = 0;
    /**
     * Current page, starting at 1. onRetry requests whatever page is held here, which after a
     * failed load-more is the page that failed.
     */
    private int page = 1;
    private int selectedPosition;

    /**
     * 获取评论的CallBack
     */
    private ApiCallback<CommentResult> commentCallback = new ApiCallback<CommentResult>() {
        @Override
        public void onResult(CommentResult result, boolean isCachedResult) {
            // Only refresh uses the swipe spinner here, so only refresh stops it; load-more
            // progress is shown in the footer instead.
            if (loadType == 2) {
                resultLayout.getSwipe_container().setRefreshing(false);
            }

            if (result.getCode() == 1) {
                resultLayout.showContent();
                // Null data on load-more marks the footer TheEnd, which stops the scroll listener
                // from asking again. Otherwise the footer returns to Normal, and the rows are
                // replaced (0 and 2) or appended (5).
                if (loadType == 5 && result.getData() == null) {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.TheEnd);
                } else {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Normal);
                    if (loadType == 2)
                        adapter.setItems(result.getData());
                    else if (loadType == 5)
                        adapter.getItems().addAll(result.getData());
                    else if (loadType == 0)
                        adapter.setItems(result.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // On a failure code, refresh toasts and keeps the old rows. Load-more sets the
                // footer to NetWorkError, which blocks scroll loads until onRetry. A first load
                // clears the rows and shows the error layout with the server message.
                if (loadType == 2)
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                else if (loadType == 5) {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.NetWorkError);
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadType == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError(result.getMessage());
                }
            }

        }

        @Override
        public void onError(VolleyError error) {
            // A network error follows the same split without toasts; the first load shows the
            // error layout with an empty message.
            if (loadType == 2) {
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadType == 5) {
                adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.NetWorkError);
            } else if (loadType == 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                resultLayout.showError("");
            }
        }

        @Override
        public void onStart() {
            // The full loading view appears only for the first load or a reload, not for refresh
            // or load-more.
            if (loadType == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<CommentResult> getResultClass() {
            return CommentResult.class;
        }
    };


    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_recyclerview_with_title_fragment_layout);
        ButterKnife.bind(this);
        titleText.setText("优秀晒单");
        setupViews();
        reloadComments();


    }


    /**
     * Wires the footer retry, item clicks and image clicks to this activity, and limits the swipe
     * layout to pulling from the top, so later pages come only from the scroll listener. It has to
     * run before reloadComments, because the callback uses the adapter and layout set up here.
     */
    private void setupViews() {
        adapter = new HotCommentAdapter();
        adapter.getFooterViewHolder().setRetryListener(this);
        adapter.setItemClickListener(this);
        adapter.setImageListener(this);

        resultLayout.getRecyclerView().setHasFixedSize(false);
        resultLayout.getSwipe_container().setDirection(SwipyRefreshLayoutDirection.TOP);
        resultLayout.getSwipe_container().setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(this);
        resultLayout.getRecyclerView().setLayoutManager(layoutManager);
        resultLayout.getRecyclerView().setAdapter(adapter);
        initScrollListener();
        resultLayout.getRecyclerView().addOnScrollListener(scrollListener);

        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadComments();
            }
        });
    }

    public void initScrollListener() {
        scrollListener = new EndlessRecyclerOnScrollListener(null) {

            @Override
            public void onLoadMore() {
                // Loading, TheEnd and NetWorkError each block a new page request; any other footer
                // state lets the activity's onLoadMore raise page and fetch the next page.
                CommonFooterViewHolder.State state = adapter.getFooterViewHolder().getState();
                if (state != CommonFooterViewHolder.State.Loading && state != CommonFooterViewHolder.State.TheEnd
                        && state != CommonFooterViewHolder.State.NetWorkError) {
                    HotCommentListActivity.this.onLoadMore();
                } else {
                    LogUtil.log("the state not can load, just wait..");
                }
            }
        };
    }

    @OnClick({R.id.left_btn})
    public void OnClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }


    @Override
    public void onItemClick(int position) {
        // Remembered so that onActivityResult can update this same row when the detail screen
        // closes.
        selectedPosition = position;
        Intent intent = new Intent(this, CommentDetailActivity.class);
        intent.putExtra("data_good_id", adapter.getItem(position).getComment_goods_id());
        intent.putExtra("data_sn", adapter.getItem(position).getOrder_sn());
        intent.putExtra("data_comment_id", adapter.getItem(position).getComment_id());
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from the detail screen adds one view to the remembered row, and
        // RESULT_ZAN_CHANGED also adds one helpful count. For example, 5 views and 0 helpful
        // become 6 and 1.
        adapter.getItem(selectedPosition).setComment_views(adapter.getItem(selectedPosition).getComment_views() + 1);
        if (resultCode == CommentDetailActivity.RESULT_ZAN_CHANGED)
            adapter.getItem(selectedPosition).setHelpful_count(adapter.getItem(selectedPosition).getHelpful_count() + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(String path) {
        Intent intent = new Intent(this, PictureDetailActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", false);
        intent.putExtra("delete", false);
        startActivity(intent);
    }


    /**
     * Sends the current page. Callers set loadType and page first, because commentCallback decides
     * from loadType how to apply the result.
     */
    public void loadComments() {
        TopicApi.getInstance().loadHotComments(commentCallback, page, TAG);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Back to page 1 with loadType 2, so the callback replaces the rows and stops the swipe
        // spinner.
        loadType = 2;
        page = 1;
        loadComments();
    }

    /**
     * 上滑加载更多
     */
    @Override
    public void onLoadMore() {
        // Normally reached through the scroll listener's footer-state check; page is raised before
        // the request.
        loadType = 5;
        page++;
        loadComments();
    }


    public void reloadComments() {
        // loadType 0 makes the callback show the loading view and, on failure, clear the rows and
        // show the error layout.
        loadType = 0;
        page = 1;
        loadComments();
    }

    @Override
    public void onRetry() {
        // Resets the footer from NetWorkError to Normal and resends the current page with loadType
        // unchanged. After a failed load-more, that page is fetched again and appended on success.
        adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Normal);
        loadComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
