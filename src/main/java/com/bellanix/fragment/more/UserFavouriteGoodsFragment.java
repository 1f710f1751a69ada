/*
 * Shows the user's collected goods in a paged list with pull to refresh and load more, and opens a
 * goods detail screen when an item is tapped. Every request goes to UserApi2.getCollectionGoods
 * with the one shared resultCallback. The fields requestMode and pageNumber are set just before
 * each call, and they tell that callback whether to replace the list, append to it, or show the
 * empty or error page. An auth failure registers the fragment as a login listener and redirects to
 * login, and onSuccess then repeats the request with the same page and mode.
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
import com.bellanix.dao.GoodsBrowseResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.search.adapter.GoodsAdapter;
import com.bellanix.goods.DetailActivity;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

public class UserFavouriteGoodsFragment extends BaseFragment implements LoginCallback, SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    // 0: initial load, 2: pull to refresh, 5: load more
    private int requestMode = 0;
    /**
     * The page last requested, counting from 1. Refresh and reload reset it to 1, load more raises
     * it, and a failed load more lowers it again.
     */
    private int pageNumber = 1;
    /**
     * The callback reads requestMode when the reply arrives, not when the request was sent.
     */
    private ApiCallback<GoodsBrowseResult> resultCallback = new ApiCallback<GoodsBrowseResult>() {
        @Override
        public void onResult(GoodsBrowseResult t, boolean dataCompleted) {
            resultLayout.getSwipe_container().setRefreshing(false);
            // Code 1 counts as success. Null data means no items: a load more only shows a toast
            // and keeps the current rows, while the other modes switch to the empty view.
            if (t.getCode() == 1) {
                if (requestMode == 5 && t.getData() == null) {
                    ToastUtil.show(getActivity(), "没有更多了");
                } else if(requestMode != 5 && t.getData() == null) {
                    resultLayout.showEmpty();
                } else {
                    resultLayout.showContent();
                    if (requestMode == 2) {
                        goodsAdapter.setItems(t.getData());
                    } else if (requestMode == 5) {
                        // Appends the new page to the adapter's existing list in place, and the
                        // notifyDataSetChanged call below redraws every row.
                        goodsAdapter.getItems().addAll(t.getData());
                    } else if (requestMode == 0) {
                        goodsAdapter.setItems(t.getData());
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
            } else {
                if (requestMode == 2) {
                    ToastUtil.show(MyApplication.getInstance(), t.getMessage());
                } else if (requestMode == 5) {
                    // Undoes the increment from onLoadMore, so the next load more asks for the
                    // same page again. For example, if page 3 fails, pageNumber drops back to 2
                    // and the next attempt requests 3.
                    pageNumber--;
                    ToastUtil.show(MyApplication.getInstance(), t.getMessage());
                } else if (requestMode == 0) {
                    // On the initial load the rows are cleared before the error page is shown, so
                    // rows from an earlier load do not remain behind it.
                    goodsAdapter.getItems().clear();
                    goodsAdapter.notifyDataSetChanged();
                    resultLayout.showError(t.getMessage());
                }
            }
        }
        @Override
        public void onError(VolleyError e) {
            if (e instanceof AuthFailureError) {
                UserApi.getInstance().addLoginListener(UserFavouriteGoodsFragment.this);
                UserApi.getInstance().redirectToLogin();
            } else {
                if (requestMode == 2) {
                    resultLayout.getSwipe_container().setRefreshing(false);
                } else if (requestMode == 5) {
                    resultLayout.getSwipe_container().setRefreshing(false);
                    pageNumber--;
                } else if (requestMode == 0) {
                    goodsAdapter.getItems().clear();
                    goodsAdapter.notifyDataSetChanged();
                    resultLayout.showError("");
                }
            }
        }

        @Override
        public void onStart() {
            // Only the initial load shows the full loading view. Refresh and load more rely on the
            // swipe indicator, which onResult turns off.
            if (requestMode == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<GoodsBrowseResult> getResultClass() {
            return GoodsBrowseResult.class;
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.common_listview_no_title_layout, container, false);
        ButterKnife.bind(this, v);
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the layout, for example the error page, restarts from page 1 as an
                // initial load.
                reload();
            }
        });
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        recyclerView = resultLayout.getRecyclerView();
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setItemClickListener(this);
        recyclerView.setAdapter(goodsAdapter);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the current field values, which are mode 0 and page 1 on first creation.
        UserApi2.getInstance().getCollectionGoods(resultCallback, pageNumber, fragmentTag);
    }

    @Override
    public void onItemClick(int position) {
        Intent i = new Intent(getActivity(), DetailActivity.class);
        // The detail screen receives the tapped item's goods id under the "goodsid" key.
        i.putExtra("goodsid", goodsAdapter.getItem(position).getGoods_id());
        startActivity(i);
    }

    @Override
    public void onRefresh() {
        requestMode = 2;
        pageNumber = 1;
        UserApi2.getInstance().getCollectionGoods(resultCallback, pageNumber, fragmentTag);
    }

    @Override
    public void onLoadMore() {
        requestMode = 5;
        pageNumber ++;
        UserApi2.getInstance().getCollectionGoods(resultCallback, pageNumber, fragmentTag);
    }

    private void reload() {
        pageNumber = 1;
        requestMode = 0;
        UserApi2.getInstance().getCollectionGoods(resultCallback, pageNumber, fragmentTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the login listener so a login that finishes after the view is gone does not
        // call onSuccess here.
        UserApi.getInstance().removeLoginListener(this);
    }

    @Override
    public void onSuccess() {
        // Repeats the request that hit the auth failure, with pageNumber and requestMode
        // unchanged.
        UserApi2.getInstance().getCollectionGoods(resultCallback, pageNumber, fragmentTag);
    }

    @Override
    public void onFailure() {
        // After a failed login the error page appears, and tapping it calls reload.
        resultLayout.showError("");
    }

}
