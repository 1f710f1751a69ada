/*
 * Shows a paged list of the topics the user has browsed, fetched with UserApi2.getBrowseTopics
 * into a TopicAdapter inside a RecyclerViewContentView. The first fetch, a retry tap,
 * pull-to-refresh and load-more each set requestMode and page, then share one callback. That
 * callback replaces the list, appends to it, or shows empty, error or toast states depending on
 * those two fields. An auth failure redirects to login, and the LoginCallback methods either
 * repeat the request or show an error.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.TopicsBrowseResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.health.TopicDetailActivity;
import com.bellanix.fragment.search.adapter.TopicAdapter;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

public class UserBrowseListTopicsFragment extends BaseFragment implements LoginCallback, SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;

    private RecyclerView recyclerView;
    private TopicAdapter adapter;

    // 0: initial load, 2: pull to refresh, 5: load more
    private int requestMode = 0;
    /**
     * This is the page number sent with each request. onLoadMore raises it in advance, and failure
     * paths in load-more mode lower it. For example, while page 3 is shown, a failed load-more
     * goes to 4 and back to 3.
     */
    private int page = 1;

    private ApiCallback<TopicsBrowseResult> callback = new ApiCallback<TopicsBrowseResult>() {
        @Override
        public void onSuccess(TopicsBrowseResult result, boolean isCached) {
            // The swipe indicator is stopped before the response is examined, for every mode.
            resultLayout.getSwipe_container().setRefreshing(false);
            if (result.getCode() == 1) {
                // Load-more with no data keeps the current items and only shows a no-more toast.
                // The page number is not lowered in this case.
                if (requestMode == 5 && result.getData() == null) {
                    ToastUtil.showToast(getActivity(), "没有更多了");
                } else if (requestMode != 5 && result.getData() == null) {
                    // In initial or refresh mode, null data means the list is empty, so the empty
                    // state is shown.
                    resultLayout.showEmpty();
                } else {
                    resultLayout.showContent();
                    // Modes 0 and 2 replace the items. Mode 5 appends, so pages 1 and 2 together
                    // hold both pages' items.
                    if (requestMode == 2) {
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (requestMode == 5) {
                        adapter.getItems().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (requestMode == 0) {
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (requestMode == 2) {
                    ToastUtil.showToast(MyApplication.getInstance(), result.getMessage());
                } else if (requestMode == 5) {
                    // This undoes the load-more increment, so a retry asks for the same page.
                    page--;
                    ToastUtil.showToast(MyApplication.getInstance(), result.getMessage());
                } else if (requestMode == 0) {
                    // A failed initial load clears the items and shows the server's message on the
                    // error view.
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError(result.getMessage());
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            // The fragment registers as a login listener and then redirects. After the login
            // attempt, onSuccess or onFailure below is called.
            if (error instanceof AuthFailureError) {
                UserApi.getInstance().addLoginListener(UserBrowseListTopicsFragment.this);
                UserApi.getInstance().redirectToLogin();
            } else {
                if (requestMode == 2) {
                    resultLayout.getSwipe_container().setRefreshing(false);
                } else if (requestMode == 5) {
                    // The network failed during load-more, so the page is lowered and the
                    // indicator stopped.
                    page--;
                    resultLayout.getSwipe_container().setRefreshing(false);
                } else if (requestMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError("");
                }
            }
        }

        @Override
        public void onStart() {
            // The full loading state appears only for initial loads. Refresh and load-more leave
            // the list visible.
            if (requestMode == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<TopicsBrowseResult> getResultClass() {
            return TopicsBrowseResult.class;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_listview_no_title_layout, container, false);
        // This binds resultLayout, which every later line in this method uses.
        ButterKnife.bind(this, rootView);
        // A click on the content view runs reload, which retries in initial mode.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        recyclerView = resultLayout.getRecyclerView();
        adapter = new TopicAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first fetch uses the current fields, which are page 1 and mode 0 on a new fragment.
        UserApi2.getInstance().getBrowseTopics(callback, page, requestTag);
    }

    @Override
    public void onSuccess() {
        // Login succeeded, so the request that failed is sent again with the same page and mode.
        UserApi2.getInstance().getBrowseTopics(callback, page, requestTag);
    }

    @Override
    public void onFailure() {
        // Login failed, so the error view is shown with an empty message.
        resultLayout.showError("");
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        // The whole topic item is passed under the key data, rather than an id.
        intent.putExtra("data", adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        requestMode = 2;
        // Refresh restarts at page 1 and replaces the list on success.
        page = 1;
        UserApi2.getInstance().getBrowseTopics(callback, page, requestTag);
    }

    @Override
    public void onLoadMore() {
        requestMode = 5;
        // The page is raised before the call, and failure paths in the callback lower it again.
        page++;
        UserApi2.getInstance().getBrowseTopics(callback, page, requestTag);
    }

    private void reload() {
        page = 1;
        // Mode 0 brings back the loading state in onStart and the error view on failure.
        requestMode = 0;
        UserApi2.getInstance().getBrowseTopics(callback, page, requestTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes the listener that onError adds on an auth failure.
        UserApi.getInstance().removeLoginListener(this);
    }
}
