/*
 * Shows the comments for the goods currently held by GoodsCartApi. The list is paged from page 1
 * and supports pull-to-refresh, load-more, and a tap on the result layout to reload. Each trigger
 * sets the shared fields loadType and page before calling loadGoodsComments. The single
 * commentCallback then reads loadType to decide whether to replace the rows, append to them, or
 * show the empty or error view. Opening a comment remembers its row, so that onActivityResult can
 * raise that row's counts locally. Liking goes through likeComment, and a comment that
 * CommentHelpManager has already recorded is skipped with a toast.
 */
package com.bellanix.fragment.comment;

import android.content.Intent;
import android.os.Bundle;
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
import com.bellanix.api.GoodsCartApi;
import com.bellanix.dao.Comment;
import com.bellanix.dao.CommentResult;
import com.bellanix.dao.MyResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.comment.adapter.CommentAdapter;
import com.bellanix.fragment.comment.listener.CommentListener;
import com.bellanix.fragment.health.listener.ImageClickListener;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

public class GoodsCommentActivity extends BaseFragmentActivity implements View.OnClickListener, CommentListener, ImageClickListener, SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {

    public static final String TAG = "GoodsCommentActivity";

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;

    private CommentAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Which load is in flight: 0 for the first load or a reload, 2 for pull-to-refresh, 5 for
     * load-more. commentCallback branches on this value, so it must be set before every request.
     */
    private int loadType = 0;
    /**
     * Adapter index of the comment last opened in CommentDetailActivity, read back in
     * onActivityResult to update that row.
     */
    private int selectedPosition;
    /**
     * Current page, starting at 1. Refresh and reload reset it to 1. Load-more raises it before
     * the request, and the callback lowers it again when that load fails, so the next attempt asks
     * for the same page.
     */
    private int page = 1;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_recyclerview_with_title_fragment_layout);
        ButterKnife.bind(this);
        titleText.setText("商品评价");
        // A click on the result layout runs a full reload with loadType 0, which brings back the
        // loading view.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadComments();
            }
        });

        resultLayout.getSwipe_container().setOnRefreshListener(this);
        recyclerView = resultLayout.getRecyclerView();

        adapter = new CommentAdapter();
        adapter.setCommentListener(this);
        adapter.setImageListener(this);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);


        // First load: loadType and page still hold their initial 0 and 1, so the callback handles
        // this exactly like a reload.
        GoodsCartApi.getInstance().loadGoodsComments(commentCallback, GoodsCartApi.getInstance().getGoodsData().getGoods_id(), page, TAG);

    }

    @Override
    @OnClick({R.id.left_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        Intent intent = new Intent(this, CommentDetailActivity.class);
        intent.putExtra("data_good_id", ((Comment) adapter.getItem(position)).getComment_goods_id());
        intent.putExtra("data_sn", ((Comment) adapter.getItem(position)).getOrder_sn());
        intent.putExtra("data_comment_id", ((Comment) adapter.getItem(position)).getComment_id());

        // onActivityResult updates the remembered row for whatever request code or result comes
        // back.
        startActivityForResult(intent, 11);
    }

    @Override
    public void onImageClick(String path) {
        Intent intent = new Intent(this, PictureDetailActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", false);
        intent.putExtra("delete", false);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base handling, the remembered row is updated without refetching. comment_views
        // rises by one on every return, and helpful_count rises by one more only when the detail
        // screen reports RESULT_ZAN_CHANGED. For example, a row at 10 views and 3 helpful that
        // returns with RESULT_ZAN_CHANGED becomes 11 and 4.
        super.onActivityResult(requestCode, resultCode, data);
        ((Comment) adapter.getItem(selectedPosition)).setComment_views(((Comment) adapter.getItem(selectedPosition)).getComment_views() + 1);
        if (resultCode == CommentDetailActivity.RESULT_ZAN_CHANGED)
            ((Comment) adapter.getItem(selectedPosition)).setHelpful_count(((Comment) adapter.getItem(selectedPosition)).getHelpful_count() + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComment(final Comment comment) {
        // A like request is sent only for comments that CommentHelpManager has not recorded;
        // otherwise a toast says the comment was already liked.
        if (!CommentHelpManager.getInstance().isHelped(comment.getComment_id())) {
            GoodsCartApi.getInstance().likeComment(new ApiCallback<MyResult>() {
                @Override
                public void onResult(MyResult result, boolean isCachedResult) {
                    // Both onResult and onError dismiss the dialog opened in onStart, so it closes
                    // whatever the outcome.
                    dismissLoadingDialog();
                    // Only code 1 counts as success. The comment is then recorded so that later
                    // taps are refused, and its helpful count is raised locally rather than
                    // refetched.
                    if (result.getCode() == 1) {
                        CommentHelpManager.getInstance().addHelpData(comment.getComment_id());
                        comment.setHelpful_count(comment.getHelpful_count() + 1);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    dismissLoadingDialog();
                }


                @Override
                public void onStart() {
                    showLoadingDialog("请稍后...");
                }

                @Override
                public Class<MyResult> getResultClass() {
                    return MyResult.class;
                }
            }, GoodsCartApi.getInstance().getGoodsData().getGoods_id(), comment.getComment_id(), TAG);

        } else {
            ToastUtil.show(MyApplication.getInstance(), "已经赞过了");
        }
    }

    /**
     * 获取评论的CallBack
     */
    private ApiCallback<CommentResult> commentCallback = new ApiCallback<CommentResult>() {
        @Override
        public void onResult(CommentResult result, boolean isCachedResult) {

            // Every result, successful or not, stops the swipe spinner.
            resultLayout.getSwipe_container().setRefreshing(false);

            if (result.getCode() == 1) {

                // Null data means there are no comments. A first load or a refresh shows the empty
                // view, while load-more only toasts that there are no more and keeps the current
                // rows.
                if (loadType != 5 && result.getData() == null) {
                    resultLayout.showEmpty();
                } else if (loadType == 5 && result.getData() == null) {
                    ToastUtil.show(GoodsCommentActivity.this, "没有更多了");
                } else {
                    resultLayout.showContent();
                    // Refresh (2) and the first load (0) replace the rows, and load-more (5)
                    // appends the new page to the existing list.
                    if (loadType == 2) {
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (loadType == 5) {
                        adapter.getItems().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (loadType == 0) {
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // On a failure code, refresh toasts the message and keeps the old rows. Load-more
                // also steps page back, so the same page is fetched next time. A first load clears
                // the list and shows the error layout, whose click reloads.
                if (loadType == 2) {
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadType == 5) {
                    page--;
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadType == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError("");
                }

            }

        }

        @Override
        public void onError(VolleyError error) {
            // A network error splits the same way as a failure code but without toasts. Only the
            // refresh and load-more branches stop the spinner here.
            if (loadType == 2) {
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadType == 5) {
                page--;
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadType == 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                resultLayout.showError("");
            }
        }

        @Override
        public void onStart() {
            // Only the first load or a reload shows the full loading view; refresh and load-more
            // rely on the swipe indicator.
            if (loadType == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<CommentResult> getResultClass() {
            return CommentResult.class;
        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts from page 1 with loadType 2, so the callback replaces the list instead of
        // appending to it.
        loadType = 2;
        page = 1;
        GoodsCartApi.getInstance().loadGoodsComments(commentCallback, GoodsCartApi.getInstance().getGoodsData().getGoods_id(), page, TAG);
    }

    /**
     * 上滑加载更多
     */
    @Override
    public void onLoadMore() {
        loadType = 5;
        // The page is raised before the request and lowered again by the callback on failure. For
        // example, with pages 1 and 2 shown this asks for page 3, and an error returns page to 2.
        page++;
        GoodsCartApi.getInstance().loadGoodsComments(commentCallback, GoodsCartApi.getInstance().getGoodsData().getGoods_id(), page, TAG);
    }


    /**
     * Same as a refresh but with loadType 0, so the callback shows the loading view first and, on
     * failure, clears the rows and shows the error layout.
     */
    private void reloadComments() {
        page = 1;
        loadType = 0;
        GoodsCartApi.getInstance().loadGoodsComments(commentCallback, GoodsCartApi.getInstance().getGoodsData().getGoods_id(), page, TAG);
    }
}
