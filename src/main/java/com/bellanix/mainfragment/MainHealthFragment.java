/*
 * Drives the health tab: a pull-to-refresh list of topics loaded page by page, a header showing
 * user info and sign-in status, and entry points to topic detail, hot comments and category
 * search. Every list request goes through loadHomeData and the shared healthCallback, which reads
 * loadType and page to decide whether to replace the list, append to it, or mark the footer as
 * ended or failed. onFragmentReady must run first, because it builds the adapter and views, and
 * onResume skips its header refresh until then. Pulling down signs the user in, or sends them to
 * login first, instead of reloading the list; a successful login then does a pull-style reload.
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
import android.view.WindowManager;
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
import com.bellanix.api.ApiClient;
import com.bellanix.api.TopicApi;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.HealthHomeResult;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.dao.SingResult;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.LogUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.MessageBaseFragment;
import com.bellanix.fragment.comment.HotCommentListActivity;
import com.bellanix.fragment.health.TopicDetailActivity;
import com.bellanix.fragment.health.adapter.HealthTopicAdapter;
import com.bellanix.fragment.health.listener.HealthPageListener;
import com.bellanix.fragment.search.SearchResultListActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.listview.EndlessRecyclerOnScrollListener;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.common.recyclerview.listener.RetryListener;

/**
 * Acts as its own listener for header page actions, swipe refresh, footer retry and item clicks,
 * and initViews wires each of these callbacks.
 */
public class MainHealthFragment extends MessageBaseFragment implements HealthPageListener, SwipyRefreshLayout.OnRefreshListener, RetryListener,OnItemClickListener {
    public final static String TAG = "MainHealthFragment";
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;
    /**
     * Created in initViews and null until onFragmentReady runs, which is why onResume and
     * scrollToFirstTopic check it.
     */
    private HealthTopicAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener scrollListener;
    // 0: first load, 2: pull to refresh, 5: load more
    private int loadType = 0;
    /**
     * Page number sent with each list request; reloadData and onPullRefresh reset it to 1,
     * onLoadMore2 advances it, and onRetry leaves it as is so a failed page is asked for again.
     */
    private int page = 1;
    private int categoryId ;//搜索问答底部，点击 分类时用
    /**
     * Stored with categoryId by onItemChosen and read later by searchCallback when it builds the
     * result intent.
     */
    private String searchKeyword;

    /**
     * Set when scrollToFirstTopic is called before any topics are listed; the next successful
     * first load replays the scroll and then clears the flag.
     */
    private boolean scrollPending = false;
    @Override
    public String getPageName()
    {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_health_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires this fragment into the adapter's header, footer and item clicks, limits the swipe
     * container to the top edge, and adds endless scrolling; a click on the content layout itself
     * calls reloadData.
     */
    private void initViews() {
        adapter = new HealthTopicAdapter();
        adapter.getHeaderViewHolder().setPageListener(this);
        adapter.getFooterViewHolder().setRetryListener(this);
        adapter.setItemClickListener(this);
        resultLayout.getRecyclerView().setHasFixedSize(false);
        resultLayout.getSwipe_container().setDirection(SwipyRefreshLayoutDirection.TOP);
        resultLayout.getSwipe_container().setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(getActivity());
        resultLayout.getRecyclerView().setLayoutManager(layoutManager);
        resultLayout.getRecyclerView().setAdapter(adapter);

        // The listener must exist before it is added to the recycler view, so initScrollListener
        // runs first.
        initScrollListener();
        resultLayout.getRecyclerView().addOnScrollListener(scrollListener);
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
    }

    /**
     * More topics are asked for only while the footer is in a loadable state: while a page is
     * loading, after the last page, or after a failed page it just logs and waits, and a failed
     * page resumes only through onRetry.
     */
    public void initScrollListener() {
        scrollListener = new EndlessRecyclerOnScrollListener(null) {
            @Override
            public void onLoadMore() {
                CommonFooterViewHolder.State s = adapter.getFooterViewHolder().getState();
                if (s == CommonFooterViewHolder.State.Loading || s == CommonFooterViewHolder.State.TheEnd || s == CommonFooterViewHolder.State.NetWorkError) {
                    LogUtil.log("the state not can load, just wait..");
                } else {
                    onLoadMore2();
                }
            }
        };
    }

    /**
     * Scrolls down by the header height less its tip layout's height, leaving a strip as tall as
     * the tip layout in view; for example a 600 px header with an 80 px tip layout scrolls by 520
     * px. With no adapter or no topics there is nothing to scroll past, so the request is parked
     * in scrollPending for healthCallback.
     */
    public void scrollToFirstTopic() {
        if (adapter != null) {
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                resultLayout.getRecyclerView().smoothScrollBy(0, adapter.getHeaderViewHolder().itemView.getHeight() - adapter.getHeaderViewHolder().topicheadviewtiplayout.getHeight());
            } else {
                scrollPending = true;
            }
        } else {
            scrollPending = true;
        }
    }

    /**
     * 处理搜索框部分事件
     *
     * @param view
     */
    @OnClick(R.id.new_message_layout)
    public void RightBtnClick(View view) {
        // Shows the shared tip window anchored to the tapped view, with sharing hidden and this
        // fragment as its callback.
        if (view.getId() == R.id.new_message_layout) {//弹出poptip
            GoodsTitleTipWindow.getInstance(getActivity()).setCallback(this);
            GoodsTitleTipWindow.getInstance(getActivity()).setShareVisible(false);
            GoodsTitleTipWindow.getInstance(getActivity()).show(view);

        }
    }

    /**
     * After the base class handles the removal, a positive pos shows the new-message icon and zero
     * or less hides it.
     */
    @Override
    public void onItemRemoved(int pos) {
        super.onItemRemoved(pos);
        if (pos > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes header user info and sign-in status each time the fragment resumes, but only once
     * initViews has created the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            //刷新用户信息
            adapter.getHeaderViewHolder().refreshUserInfo();
            //刷新签到状态
            loadSignStatus();
        }
    }

    /**
     * Views must be set up before the first load, which uses loadType 0 and so shows the
     * full-screen loading and error states.
     */
    @Override
    public void onFragmentReady() {
        initViews();
        reloadData();
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("data", adapter.getItem(pos));
        startActivity(intent);
    }

    /**
     * The top swipe gesture signs the user in rather than reloading topics; signed-out users go to
     * login, and loginListener reloads after success.
     */
    @Override
    public void onRefresh() {
        if (UserApi2.getInstance().isLoggedIn()) {
            signIn();
        } else {
            navigateToLogin();
        }
    }

    /**
     * The listener is added before redirecting so the outcome of the login screen reaches this
     * fragment.
     */
    private void navigateToLogin() {
        UserApi.getInstance().addLoginListener(loginListener);
        UserApi.getInstance().redirectToLogin();
    }

    /**
     * Removes itself on either outcome so it does not keep firing after one login attempt; on
     * success it refreshes the header and reloads the list as a pull refresh.
     */
    private LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onSuccess() {
            UserApi.getInstance().removeLoginListener(loginListener);
            adapter.getHeaderViewHolder().refreshUserInfo();
            onPullRefresh();
        }

        @Override
        public void onFailure() {
            UserApi.getInstance().removeLoginListener(loginListener);
        }
    };

    /**
     * 问答底部按钮跳转
     *
     * @param categoryId
     * @param keyword
     */
    @Override
    public void onItemChosen(int categoryId, String keyword) {
        // Both values are kept in fields because searchCallback reads them when the response
        // arrives; an empty or null keyword stores them but sends no search.
        this.searchKeyword = keyword;
        this.categoryId = categoryId;
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            ApiClient.getInstance().search(searchCallback, TAG, this.categoryId, 1, 10, "", "", "");
        }
    }

    @Override
    public void onLoadMore() {
        // Page-listener action that opens the hot comment list; list paging goes through
        // onLoadMore2 instead.
        startActivity(new Intent(getActivity(), HotCommentListActivity.class));
    }
    //首页（问答）数据
    public void loadHomeData() {
        // Every list load funnels through here, and healthCallback decides the outcome from
        // loadType and page as they were set just before the call.
        TopicApi.getInstance().loadTopicDetail(healthCallback, page, TAG);
    }

    /**
     * Shared by all list loads, so it branches on loadType as it stands when each callback fires,
     * not on the value a request was sent with. A code of 1 takes the data path; any other code is
     * handled as an error for the current load type.
     */
    private ApiCallback<HealthHomeResult> healthCallback = new ApiCallback<HealthHomeResult>() {
        @Override
        public void onSuccess(HealthHomeResult result, boolean fromCache) {
            if (result.getCode() == 1) {
                resultLayout.showContent();
                // A load-more that returns no data marks the end of the list, and the TheEnd
                // footer state then stops further paging.
                if (loadType == 5 && result.getData() == null) {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.TheEnd);
                } else {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Normal);
                    if (result.getData().getUser() != null) {//用户信息
                        adapter.getHeaderViewHolder().setUser(result.getData().getUser());
                    }
                    // Pull refresh and first load replace the list with the page-1 topics; load
                    // more appends the new page to the current items.
                    if (loadType == 2) {
                        adapter.setItems(result.getData().getTopics());
                    } else if (loadType == 5) {
                        adapter.getItems().addAll(result.getData().getTopics());
                    } else if (loadType == 0) {
                        adapter.setItems(result.getData().getTopics());
                    }
                    adapter.notifyDataSetChanged();
                    // Only a first load replays a parked scroll; the flag is cleared afterwards in
                    // every case on this path.
                    if (loadType == 0 && scrollPending) {
                        scrollToFirstTopic();
                    }
                    scrollPending = false;
                }
            } else {
                // For non-success codes a pull refresh only shows a toast, a failed page sets the
                // footer to its retry state with a toast, and a first load empties the list and
                // shows the full-screen error with the message.
                scrollPending = false;
                if (loadType == 2) {
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadType == 5) {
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
        public void onError(VolleyError volleyError) {
            // Network failures differ from the code-error branch: a pull refresh stops the spinner
            // without a message, a failed page sets the footer error without a toast, and a first
            // load shows the error view with an empty message.
            scrollPending = false;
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
            // Only the first load swaps in the full-screen loading view; refresh and paging keep
            // the list visible.
            if (loadType == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<HealthHomeResult> getResultClass() {
            return HealthHomeResult.class;
        }
    };

    /**
     * Shows a progress indicator while posting the sign-in; on code 1 it pops the tip with the
     * returned days and points and updates the header, and an auth failure sends the user to
     * login, whose success then triggers a pull refresh.
     */
    public void signIn() {
        TopicApi.getInstance().signIn(new ApiCallback<SingResult>() {
            @Override
            public void onSuccess(SingResult result, boolean fromCache) {
                dismissProgress();
                if (result.getCode() == 1) {
                    showSignTip(result.getData().getDays(), result.getData().getPoint());
                    adapter.getHeaderViewHolder().onSigned(result.getData());
                } else {
                    ToastUtil.show(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                dismissProgress();
                if (volleyError instanceof AuthFailureError) {
                    navigateToLogin();
                }
            }

            @Override
            public void onStart() {
                showProgress("请稍后...");
            }

            @Override
            public Class<SingResult> getResultClass() {
                return SingResult.class;
            }
        }, TAG);
    }

    /**
     * Fetches the sign-in status quietly for the header: no progress is shown at start and
     * failures are ignored.
     */
    public void loadSignStatus() {
        TopicApi.getInstance().loadSignInStatus(new ApiCallback<SingResult>() {
            @Override
            public void onSuccess(SingResult result, boolean fromCache) {
                dismissProgress();
                if (result.getCode() == 1) {
                    adapter.getHeaderViewHolder().setSignStatus(result.getData());
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                //we just ignore this..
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

    /**
     * 签到动画
     *
     * @param signDays
     */
    private void showSignTip(int signDays, int points) {
        // Fills both tip lines through format strings with the day count and points, shows them as
        // a focusable popup, and dismisses it automatically.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.health_sign_tip_layout, null);
        TextView topTipText = (TextView) v.findViewById(R.id.tip_top_textview);
        TextView bottomTipText = (TextView) v.findViewById(R.id.tip_bottom_textview);
        topTipText.setText(String.format(getResources().getString(R.string.health_sign_tip_text_top), signDays));
        bottomTipText.setText(String.format(getResources().getString(R.string.health_sign_tip_text_bottom), points));

        final PopupWindow popupWindow = new PopupWindow(v, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // Horizontally centered, 125 dp down from the top of this fragment's view.
        popupWindow.showAtLocation(getView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, DensityUtil.dip2px(getActivity(), 125.0F));
        // Closes the popup after 1500 ms on the calling thread's Handler, unless it has already
        // been closed.
        new Handler().  postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 1500);
    }

    @Override
    public void onPullRefresh() {
        // Restarts paging from page 1 while the current list stays on screen until the response
        // replaces it.
        loadType = 2;
        page = 1;
        loadHomeData();
    }

    @Override
    public void onLoadMore2() {
        // The page is advanced before the request and stays advanced if it fails, so onRetry asks
        // for that same page; for example, after page 2 loads, paging sets page 3, and a retry
        // after a failure asks for page 3 again.
        loadType = 5;
        page += 1;
        loadHomeData();
    }

    public void reloadData() {
        // Full reload from page 1 with the loading and error views; also triggered by a click on
        // the content layout.
        loadType = 0;
        page = 1;
        loadHomeData();
    }

    @Override
    public void onRetry() {
        // Resets the footer so paging can resume, then repeats the last request with unchanged
        // loadType and page.
        adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Normal);
        loadHomeData();
    }

    /**
     * Opens the search results with the response data, the category id and keyword stored by
     * onItemChosen, and a result type of 1.
     */
    private ApiCallback<SearchDataResult> searchCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public void onSuccess(SearchDataResult result, boolean fromCache) {
            dismissProgress();
            Intent intent = new Intent(getActivity(), SearchResultListActivity.class);
            intent.putExtra("result_data", result.getData());
            intent.putExtra("result_cat_id",categoryId);
            intent.putExtra("result_type",1);
            intent.putExtra("result_keyword", searchKeyword);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError volleyError) {
            dismissProgress();
        }

        @Override
        public void onStart() {
            showProgress("请稍后...");
        }

        @Override
        public Class<SearchDataResult> getResultClass() {
            return SearchDataResult.class;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
