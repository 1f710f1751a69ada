/*
 * Shows a community feed: a header (reached through adapter.hasItems()) holds ads, topic data,
 * sign-in status and a user name pushed over a web socket, and below it sits a paged list of hot
 * comments. Every comment request goes through loadComments with the shared page and loadMode
 * fields. reload, onPullRefresh and onLoadMore set those fields first, and the single
 * commentCallback reads loadMode to choose whether to replace the list, append to it or show an
 * error. Likes, sign-in and results from the detail screen change adapter items in place instead
 * of refetching. The socket connects in onCreateView and is disconnected in onDestroy.
 */
package com.bellanix.mainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.TopicApi;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.AdData;
import com.bellanix.dao.CommentResult;
import com.bellanix.dao.HealthNewDataResult;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.SingResult;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.LogUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.MessageBaseFragment;
import com.bellanix.fragment.comment.CommentDetailActivity;
import com.bellanix.fragment.comment.CommentHelpManager;
import com.bellanix.fragment.health.adapter.HealthCommentAdapter;
import com.bellanix.fragment.health.listener.HealthAdListener;
import com.bellanix.fragment.health.listener.ImageClickListener;
import com.bellanix.fragment.health.listener.LikeClickListener;
import com.bellanix.goods.DetailActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.image.RequestManager;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.listview.EndlessRecyclerOnScrollListener;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.common.recyclerview.listener.RetryListener;
import com.bellanix.websocket.manager.WebSocketManager;
import com.bellanix.websocket.listener.WebSocketListener;
import com.bellanix.webview.WebViewActivity;

/**
 * 新社区fragment
 */

public class MainNewHealthFragment extends MessageBaseFragment implements HealthAdListener, ImageClickListener, LikeClickListener,
        SwipyRefreshLayout.OnRefreshListener, RetryListener, OnItemClickListener, WebSocketListener {
    /**
     * Filled by ButterKnife.bind in onCreateView, so these views are null before that call.
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;
    public static final String TAG = "MainNewHealthFragment";
    /**
     * Null until initViews runs from initData, which is why several callbacks test it before use.
     */
    private HealthCommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener scrollListener;
    // 0: normal load, 2: pull refresh, 5: load more
    private int loadMode = 0;
    /**
     * 1-based page sent with loadComments. reload and pull refresh reset it to 1 and onLoadMore
     * increments it, so two load-mores after a reload request page 3.
     */
    private int page = 1;
    /**
     * Set by onItemClick and read by onActivityResult to find the item whose detail screen just
     * closed.
     */
    private int clickedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_health_new_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        titleText.setText("舶来社区");
        // The listener is registered before connect so that messages arriving once connected reach
        // this fragment.
        WebSocketManager.getInstance().setListener(this);
        WebSocketManager.getInstance().connect();
        return view;
    }


    @Override
    public void initData() {
        // initViews must run first: reload's callbacks and bindSocketData both use the adapter it
        // creates.
        initViews();
        reload();
        // Seeds the header with the socket's last message, covering a name that arrived before the
        // adapter existed.
        bindSocketData();
    }

    private void initViews() {
        adapter = new HealthCommentAdapter();
        // A retry tap on the list footer lands in onRetry.
        adapter.getFooterViewHolder().setRetryListener(this);
        adapter.hasItems().setAdListener(this);
        adapter.setItemClickListener(this);
        adapter.setImageClickListener(this);
        adapter.setLikeClickListener(this);
        resultLayout.getRecyclerView().setHasFixedSize(false);
        // Swipe refresh is limited to the top edge; reaching the bottom is handled by the scroll
        // listener added below.
        resultLayout.getSwipe_container().setDirection(SwipyRefreshLayoutDirection.TOP);
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        resultLayout.getRecyclerView().setLayoutManager(layoutManager);
        resultLayout.getRecyclerView().setAdapter(adapter);
        initScrollListener();
        resultLayout.getRecyclerView().addOnScrollListener(scrollListener);
        // Tapping the content view, such as its error state, restarts loading from page 1 in
        // normal mode.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    private void bindSocketData() {
        if (adapter != null) {
            adapter.hasItems().setUserName(WebSocketManager.getInstance().getLastMessage());
        }
    }

    /**
     * Names pushed while the adapter is still null are dropped here; bindSocketData later reads
     * the last message instead.
     */
    @Override
    public void updateUserName(String name) {
        if (adapter != null) {
            adapter.hasItems().setUserName(name);
        }
    }

    @Override
    public void onFragmentShow() {
        // Each time the fragment is shown, the sign-in widget is reset and its status is queried
        // again.
        super.onFragmentShow();
        if (adapter != null) {
            adapter.hasItems().userSinginLayout.reset();
            loadSignStatus();
        }
    }

    @OnClick(R.id.right_layout)
    public void RightBtnClick(View view) {
        // Only the new_message_layout id opens the shared tip window, with this fragment as its
        // callback; other ids do nothing.
        switch (view.getId()) {
            case R.id.new_message_layout:
                GoodsTitleTipWindow.getInstance(getActivity()).setCallback(this);
                GoodsTitleTipWindow.getInstance(getActivity()).setShareVisible(false);
                GoodsTitleTipWindow.getInstance(getActivity()).show(view);
                break;
        }
    }

    @Override
    public void onItemRemoved(int position) {
        super.onItemRemoved(position);
        // The new-message icon shows only for a position greater than 0; 0 or a negative value
        // hides it.
        if (position > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position is saved for onActivityResult; request code 11 is passed to the detail
        // screen.
        clickedPosition = position;
        Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
        intent.putExtra("data_good_id", adapter.getItem(position).getComment_goods_id());
        intent.putExtra("data_sn", adapter.getItem(position).getOrder_sn());
        intent.putExtra("data_comment_id", adapter.getItem(position).getComment_id());
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The clicked item gains one view for any result. It gains one like when the result is
        // RESULT_ZAN_CHANGED, so 9 views and 3 likes become 10 and 4.
        adapter.getItem(clickedPosition).setComment_views(adapter.getItem(clickedPosition).getComment_views() + 1);
        if (resultCode == CommentDetailActivity.RESULT_ZAN_CHANGED) {
            adapter.getItem(clickedPosition).setHelpful_count(adapter.getItem(clickedPosition).getHelpful_count() + 1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(String path) {
        Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", false);
        intent.putExtra("delete", false);
        startActivity(intent);
    }

    @Override
    public void onLikeClick(final int position) {
        final int commentId = adapter.getItem(position).getComment_id();
        // A comment already recorded by CommentHelpManager sends no request, so repeat taps cannot
        // raise the count again.
        if (CommentHelpManager.getInstance().isHelped(commentId)) {
            return;
        }
        GoodsCartApi.getInstance().likeComment(new ApiCallback<MyResult>() {

            @Override
            public void onSuccess(MyResult response, boolean isCache) {
                hideLoading();
                // On code 1 the id is recorded first, then the item's count rises by one locally;
                // other codes change nothing.
                if (response.getCode() == 1) {
                    CommentHelpManager.getInstance().addHelpData(commentId);
                    adapter.getItem(position).setHelpful_count(adapter.getItem(position).getHelpful_count() + 1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        }, 0, commentId, TAG);
    }


    @Override
    public void onAdLoaded(AdData data) {
        // An http link holding a goods id opens goods detail, and any other http link opens in a
        // web view. A digits-only link such as "12345" is itself a goods id. Anything else is
        // ignored.
        String adLink = data.getAd_link();
        if (adLink.startsWith("http")) {
            String goodsId = GoodsCartApi.parseGoodsId(adLink);
            if (!TextUtils.isEmpty(goodsId)) {
                openGoodsDetail(goodsId);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", adLink);
                startActivity(intent);
            }
        } else if (!TextUtils.isEmpty(adLink) && TextUtils.isDigitsOnly(adLink)) {
            openGoodsDetail(adLink);
        }
    }

    private void openGoodsDetail(String goodsId){
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // Integer.valueOf throws NumberFormatException for text that is not an int, including
        // digit strings beyond int range.
        intent.putExtra("goodsid", Integer.valueOf(goodsId));
        startActivity(intent);
    }

    @Override
    public void onAdEmpty() {
        // When the header has no ad to show, that event starts sign-in.
        signIn();
    }

    /**
     * Callers must set loadMode and page beforehand, because commentCallback interprets the
     * response through loadMode.
     */
    public void loadComments() {
        TopicApi.getInstance().loadHotComments(commentCallback, page, TAG);
    }


    private void loadHealthData() {
        TopicApi.getInstance().loadTopicList(new ApiCallback<HealthNewDataResult>() {

            @Override
            public void onSuccess(HealthNewDataResult response, boolean isCache) {
                // Header topics change only on code 1; failures and other codes leave the previous
                // header data in place.
                if (response.getCode() == 1) {
                    if (adapter != null) {
                        adapter.hasItems().setData(response.getData());
                    }
                }
            }

            @Override
            public void onFailure(VolleyError error) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public Class<HealthNewDataResult> getResultClass() {
                return HealthNewDataResult.class;
            }
        }, TAG);
    }

    public void signIn() {
        // A logged-out user is sent to login. loginCallback then resets the widget and
        // pull-refreshes rather than retrying the sign-in.
        if (!UserApi2.getInstance().isLoggedIn()) {
            registerLoginListener();
        } else {
            TopicApi.getInstance().signIn(new ApiCallback<SingResult>() {
                @Override
                public void onSuccess(SingResult response, boolean isCache) {
                    hideLoading();
                    if (response.getCode() == 1) {
                        // On success a popup reports the days and points, and the widget takes the
                        // same data. Other codes just show the server message.
                        showSignTip(response.getData().getDays(), response.getData().getPoint());
                        adapter.hasItems().userSinginLayout.onSignSuccess(response.getData());
                    } else {
                        ToastUtil.show(getActivity(), response.getMessage());
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    hideLoading();
                    // An auth failure is treated as an expired login and goes to the login flow;
                    // other errors only hide the loader.
                    if (error instanceof AuthFailureError) {
                        registerLoginListener();
                    }
                }

                @Override
                public void onStart() {
                    showLoading("请稍后...");
                }

                @Override
                public Class<SingResult> getResultClass() {
                    return SingResult.class;
                }

            }, TAG);
        }

    }

    /**
     * Silent status query: onStart shows nothing, and only a code 1 response updates the widget.
     */
    public void loadSignStatus() {
        TopicApi.getInstance().loadSignInStatus(new ApiCallback<SingResult>() {
            @Override
            public void onSuccess(SingResult response, boolean isCache) {
                hideLoading();
                if (response.getCode() == 1) {
                    adapter.hasItems().userSinginLayout.bindSignStatus(response.getData());
                }
            }

            @Override
            public void onFailure(VolleyError error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public Class<SingResult> getResultClass() {
                return SingResult.class;
            }
        }, TAG);
    }


    private void showSignTip(int days, int point) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.health_sign_tip_layout, null);
        TextView topTextView = (TextView) view.findViewById(R.id.tip_top_textview);
        TextView bottomTextView = (TextView) view.findViewById(R.id.tip_bottom_textview);
        topTextView.setText(String.format(getResources().getString(R.string.health_sign_tip_text_top), days));
        bottomTextView.setText(String.format(getResources().getString(R.string.health_sign_tip_text_bottom), point));
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup sits centred at the top, 125dp down, converted to pixels for the screen
        // density; the third constructor argument makes it focusable.
        popupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dip2px(getActivity(), 125));
        //延迟1500ms后dismiss
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 1500);
    }

    /**
     * The listener is added before redirecting so the login outcome is delivered. loginCallback
     * removes itself on both success and failure, so each attempt registers it once.
     */
    private void registerLoginListener() {
        UserApi.getInstance().addLoginListener(loginCallback);
        UserApi.getInstance().redirectToLogin();
    }

    /**
     * One callback is shared by all three modes. On code 1, load-more with null data marks the
     * end; otherwise items are replaced (modes 0 and 2) or appended (mode 5). On error codes,
     * refresh only shows a toast, load-more flags the footer and shows a toast, and normal load
     * clears the list and shows the error view.
     */
    private ApiCallback<CommentResult> commentCallback = new ApiCallback<CommentResult>() {

        @Override
        public void onSuccess(CommentResult response, boolean isCache) {
            if (loadMode == 2) {
                // The swipe spinner is stopped before checking the code, so it ends on error
                // responses too.
                resultLayout.getSwipe_container().setRefreshing(false);
            }
            if (response.getCode() == 1) {
                resultLayout.showContent();
                // Null data ends the list only in load-more mode; in modes 0 and 2 it is passed to
                // setItems.
                if (loadMode == 5 && response.getData() == null) {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.TheEnd);
                } else {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Normal);
                    if (loadMode == 2) {
                        adapter.setItems(response.getData());
                    } else if (loadMode == 5) {
                        // Appends in place to the adapter's own list; the notify below redraws
                        // everything.
                        adapter.getItems().addAll(response.getData());
                    } else if (loadMode == 0) {
                        adapter.setItems(response.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
            } else if (loadMode == 2) {
                ToastUtil.show(MyApplication.getInstance(), response.getMessage());
            } else if (loadMode == 5) {
                adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.NetWorkError);
                ToastUtil.show(MyApplication.getInstance(), response.getMessage());
            } else if (loadMode == 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                resultLayout.showError(response.getMessage());
            }
        }

        @Override
        public void onFailure(VolleyError error) {
            if (loadMode == 2) {
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadMode == 5) {
                if (adapter != null) {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.NetWorkError);
                }
            } else if (loadMode == 0) {
                if (adapter != null) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                // A normal load that fails clears the list and shows the error view with an empty
                // message.
                resultLayout.showError("");
            }
        }

        @Override
        public void onStart() {
            // Only normal mode shows the full-screen loader; refresh uses the swipe spinner and
            // load-more uses the footer.
            if (loadMode == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<CommentResult> getResultClass() {
            return CommentResult.class;
        }
    };

    public void initScrollListener() {
        scrollListener = new EndlessRecyclerOnScrollListener(null) {
            @Override
            public void onLoadMore() {
                CommonFooterViewHolder.State state = adapter.getFooterViewHolder().getState();
                // Loading, TheEnd and NetWorkError block further pages. onRetry clears
                // NetWorkError, while TheEnd stays until a later successful response sets Normal.
                if (state == CommonFooterViewHolder.State.Loading || state == CommonFooterViewHolder.State.TheEnd
                        || state == CommonFooterViewHolder.State.NetWorkError) {
                    LogUtil.debug("the state not can load, just wait..");
                    return;
                }
                MainNewHealthFragment.this.onLoadMore();
            }
        };
    }

    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onSuccess() {
            // The listener removes itself first so a later login does not trigger this refresh
            // again.
            UserApi.getInstance().removeLoginListener(loginCallback);
            adapter.hasItems().userSinginLayout.reset();
            onPullRefresh();
        }

        @Override
        public void onFailure() {
            UserApi.getInstance().removeLoginListener(loginCallback);
        }
    };

    @Override
    public void onPullRefresh() {
        // Pull refresh restarts at page 1, replaces the comment list and reloads the header
        // topics.
        loadMode = 2;
        page = 1;
        loadComments();
        loadHealthData();
    }

    @Override
    public void onLoadMore() {
        loadMode = 5;
        // The page advances before the request and is not rolled back on failure, so onRetry
        // requests the same page again, e.g. page 2 with loadMode still 5.
        page++;
        loadComments();
    }

    public void reload() {
        // Same as pull refresh, except mode 0 brings the full-screen loader and error view into
        // play.
        loadMode = 0;
        page = 1;
        loadComments();
        loadHealthData();
    }

    @Override
    public void onRetry() {
        // The footer is reset to Normal so the scroll gate allows later pages; the current page
        // and loadMode are reused.
        adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Normal);
        loadComments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before disconnecting so the socket manager no longer holds or
        // calls this fragment.
        WebSocketManager.getInstance().setListener(null);
        WebSocketManager.getInstance().disconnect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests under getRequestTag() are cancelled when the view is torn down, since their
        // callbacks touch resultLayout and the adapter.
        RequestManager.getInstance().cancelAll(getRequestTag());
    }

}
