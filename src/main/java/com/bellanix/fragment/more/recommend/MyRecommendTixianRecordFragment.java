/*
 * Lists the user's withdrawal records in a refreshable, pageable recycler view and opens a detail
 * screen when a row is tapped. Every request goes through UserApi2.getWithdrawList with the shared
 * page counter and one callback. The loadMode field, set just before each request, tells that
 * callback whether to replace the list, append to it or show the full-screen loading, empty and
 * error states. The first load starts in onViewCreated, pull-to-refresh and load-more come from
 * the swipe layout, and a click on the content view reruns the first load.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyRecommendTixianResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.more.adapter.MyRecommendTixianAdapter;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

import java.io.Serializable;

/**
 * 我的推荐： 提现记录
 */
public class MyRecommendTixianRecordFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;


    private RecyclerView recyclerView;
    private MyRecommendTixianAdapter adapter;


    /**
     * Page sent with each request, starting at 1. Refresh and first load reset it to 1, and
     * load-more raises it before the request. A failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_recyclerview_with_title_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        titleText.setText("提现记录");

        // The fragment itself receives the swipe layout's events through onRefresh and onLoadMore.
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        // A click on the content view restarts a first load through refresh, which brings back the
        // full-screen loading view.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                refresh();

            }
        });
        recyclerView = resultLayout.getRecyclerView();
        adapter = new MyRecommendTixianAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // At this point loadMode still holds 0 and page holds 1, so the callback handles this
        // request as a first load.
        UserApi2.getInstance().getWithdrawList(resultCallback, page, tag);
    }


    @OnClick({R.id.left_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                goBack();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Puts the tapped record under "data", the key the detail fragment reads in onCreate, then
        // adds that fragment to root_layout with this fragment's tag and its own.
        Bundle bundle = new Bundle();
        Serializable data = (Serializable) adapter.getItem(position);
        bundle.putSerializable("data", data);
        MyRecommendTixianDetailFragment fr = new MyRecommendTixianDetailFragment();
        fr.setArguments(bundle);
        addFragment(R.id.root_layout, fr, tag, fr.tag);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    // 0：首次加载，2：下拉刷新，5：加载更多
    private int loadMode = 0;

    /**
     * One callback serves every request. It reads loadMode when each response arrives, not when
     * the request was sent.
     */
    private ApiCallback<MyRecommendTixianResult> resultCallback = new ApiCallback<MyRecommendTixianResult>() {
        @Override
        public void onResult(MyRecommendTixianResult result, boolean fromCache) {

            // The swipe spinner is stopped for every server response, whatever the code.
            resultLayout.getSwipe_container().setRefreshing(false);
            if (result.getCode() == 1) {
                // Code 1 with null data makes a first load or refresh show the empty view. A
                // load-more only toasts that there is no more and keeps the current rows.
                if (loadMode != 5 && result.getData() == null) {
                    resultLayout.showEmpty();
                } else if (loadMode == 5 && result.getData() == null) {
                    ToastUtil.show(getActivity(), "没有更多了");
                } else {
                    resultLayout.showContent();

                    // Refresh and first load replace the adapter's items, while load-more appends
                    // the new page. For example, 10 rows plus a page of 10 gives 20.
                    if (loadMode == 2) {
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (loadMode == 5) {
                        adapter.getItems().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (loadMode == 0) {
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    }

                }
            } else {
                // For any code other than 1, refresh and load-more keep the list and toast the
                // server message. Load-more also steps page back, so the next load-more asks for
                // the same page again. A first load instead empties the list and shows the error
                // view with the message.
                if (loadMode == 2) {
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadMode == 5) {

                    page--;
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError(result.getMessage());
                }

            }
        }

        // A Volley error follows the same rules without a message. A first load shows the error
        // view with an empty text and leaves the spinner alone.
        @Override
        public void onError(VolleyError error) {
            if (loadMode == 2) {
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadMode == 5) {

                page--;
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadMode == 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                resultLayout.showError("");
            }
        }

        // The full-screen loading view appears only for first loads. Refresh and load-more show
        // the swipe spinner instead.
        @Override
        public void onStart() {
            if (loadMode == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<MyRecommendTixianResult> getResultClass() {
            return MyRecommendTixianResult.class;
        }
    };

    /**
     * Pull-to-refresh restarts from page 1 and replaces the list on success.
     */
    @Override
    public void onRefresh() {
        loadMode = 2;
        page = 1;
        UserApi2.getInstance().getWithdrawList(resultCallback, page, tag);
    }

    /**
     * Load-more asks for the next page, so 2 becomes 3. The callback undoes the increment if the
     * request fails.
     */
    @Override
    public void onLoadMore() {
        loadMode = 5;
        page++;
        UserApi2.getInstance().getWithdrawList(resultCallback, page, tag);
    }

    /**
     * Sends the same request as onRefresh, but loadMode 0 makes the callback use the loading,
     * empty and error views instead of toasts.
     */
    private void refresh() {
        page = 1;
        loadMode = 0;
        UserApi2.getInstance().getWithdrawList(resultCallback, page, tag);
    }


}
