/*
 * Shows a paged, filterable list of account records. A first load, a pull-to-refresh and a
 * load-more each call getAccountList with the current page and type filter, and all three share
 * one callback. Each entry point sets loadMode before it sends the request, and the callback reads
 * it to decide whether to replace the adapter's items, append to them, or show the loading, empty
 * or error state. Picking a type in the filter panel only records it. Pressing submit hides the
 * panel and reloads from page one with that type.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyRecommendAccountRrecordsResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.more.adapter.MyRecommendAccountRecordAdapter;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

/**
 * 
 * 我的推荐，推荐达人"账户" 获取到的数据处理
 */
public class MyRecommendAccountRecordFragment extends BaseFragment implements
        SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Supplies the swipe container, the RecyclerView and the loading, empty, error and content
     * states that the callback switches between.
     */
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    /**
     * Taken from resultLayout in onCreateView rather than bound by ButterKnife.
     */
    private RecyclerView recyclerView;

    private MyRecommendAccountRecordAdapter adapter;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.right_btn)
    TextView rightBtn;

    @BindView(R.id.fitter_layout)
    LinearLayout fitterLayout;
    @BindView(R.id.type_all)
    TextView typeAll;
    @BindView(R.id.type_yue)
    TextView typeYue;
    @BindView(R.id.type_freeze)
    TextView typeFreeze;
    @BindView(R.id.type_waitting)
    TextView typeWaitting;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Tracks whether the filter panel is open, so the right button can toggle it. Submit also sets
     * it back to false.
     */
    private boolean filterVisible = false;
    private int typeFilter = 0;//状态类型0为所有、1可用余额；2解冻券；3待生效佣金
    /**
     * Page sent with each request. First load and refresh reset it to 1, and load-more increments
     * it. A failed load-more decrements it again, so the next load-more asks for the same page.
     */
    private int page = 1;
    private int loadMode = 0;// 0 = first load, 2 = pull to refresh, 5 = load more

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_recommend_account_record_layout,
                container, false);

        ButterKnife.bind(this, view);

        titleText.setText("账户记录");
        rightBtn.setText("筛选");

        // This fragment gets both onRefresh and onLoadMore from the swipe container.
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        // Tapping the result layout restarts from page one with the current filter.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });

        recyclerView = resultLayout.getRecyclerView();

        adapter = new MyRecommendAccountRecordAdapter();
        // Item taps come back to onItemClick, which does nothing.
        adapter.setItemClickListener(this);

        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first request runs only once the bound views exist, because onStart calls
        // showLoading on resultLayout.
        loadFirstPage();

    }


    @OnClick({ R.id.left_btn, R.id.right_btn,
            R.id.type_all,R.id.type_yue, R.id.type_freeze, R.id.type_waitting,R.id.submit_button })

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.left_btn:
            goBack();
            break;
        case R.id.right_btn:
            // The right button opens or closes the panel and swaps its own label to match.
            if (!filterVisible) {
                rightBtn.setText("关闭筛选");
                filterVisible = true;
                fitterLayout.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setText("筛选");
                filterVisible = false;
                fitterLayout.setVisibility(View.GONE);
            }
            
            break;
            
        case R.id.type_all:
            typeFilter = 0;
            // Each type button clears all four highlights and then highlights itself, so only the
            // tapped type looks selected. No request is sent until submit.
            resetTypeButtons();
            typeAll.setBackgroundResource(R.drawable.bg_search_key_h);
            break;
        case R.id.type_yue:
            typeFilter = 1;
            resetTypeButtons();
            typeYue.setBackgroundResource(R.drawable.bg_search_key_h);
            break;
        case R.id.type_freeze:
            typeFilter = 2;
            resetTypeButtons();
            typeFreeze.setBackgroundResource(R.drawable.bg_search_key_h);
            break;
        case R.id.type_waitting:
            typeFilter = 3;
            resetTypeButtons();
            typeWaitting.setBackgroundResource(R.drawable.bg_search_key_h);
            break;
            
        case R.id.submit_button:
            filterVisible = false;
            fitterLayout.setVisibility(View.GONE);
            rightBtn.setText("筛选");
            
            loadMode=0;
            loadFirstPage();
            break;
            
        default:
            break;
        }
    }
    
    /**
     * Puts the plain background back on all four type buttons.
     */
    private void resetTypeButtons() {
        typeAll.setBackgroundResource(R.drawable.bg_search_key);
        typeYue.setBackgroundResource(R.drawable.bg_search_key);
        typeFreeze.setBackgroundResource(R.drawable.bg_search_key);
        typeWaitting.setBackgroundResource(R.drawable.bg_search_key);
    }

    /**
     * One callback serves first load, refresh and load-more. It reads loadMode when the reply
     * arrives, so the mode in effect is the one set by the latest request.
     */
    private ApiCallback<MyRecommendAccountRrecordsResult> requestCallback = new ApiCallback<MyRecommendAccountRrecordsResult>() {

        @Override
        public Class<MyRecommendAccountRrecordsResult> getResultClass() {
            return MyRecommendAccountRrecordsResult.class;
        }

        @Override
        public void onResponse(MyRecommendAccountRrecordsResult result, boolean fromCache) {
            // Any parsed reply stops the swipe indicator, whatever the code.
            resultLayout.getSwipe_container().setRefreshing(false);
            if (result.getCode() == 1) {

                // For a first load or refresh, a null data object, a null list or an empty list
                // shows the empty state. For load-more, only a null data object or list counts as
                // the end. An empty list falls through and appends nothing, and page stays
                // advanced. For example, an empty page 3 leaves page at 3.
                if (loadMode != 5 && (
                        result.getData() == null
                                || result.getData().getAccount_records() == null
                                || result.getData().getAccount_records().size() == 0)) {
                    resultLayout.showEmpty();
                }
                else if (loadMode == 5 && (result.getData() == null
                        || result.getData().getAccount_records() == null)) {
                    // page is not rolled back here, so the next load-more asks for the page after
                    // this one.
                    ToastUtil.show(getActivity(), "没有更多了");
                }
                else {

                    resultLayout.showContent();

                    // Refresh and first load replace the adapter's list, and load-more appends to
                    // the list the adapter already holds.
                    if (loadMode == 2) {
                        //刷新的时候重置；

                        adapter.setItems(result.getData().getAccount_records());
                        adapter.notifyDataSetChanged();
                    }
                    else if (loadMode == 5) {
                        adapter.getItems().addAll(result.getData().getAccount_records());
                        adapter.notifyDataSetChanged();
                    }
                    else if (loadMode == 0) {
                        adapter.setItems(result.getData().getAccount_records());
                        adapter.notifyDataSetChanged();
                    }

                }
            }
            else {
                // A code other than 1 is handled by mode. Refresh keeps the old rows and toasts
                // the server message. Load-more rolls page back and toasts. A first load clears
                // the rows and shows the error state with the message.
                if (loadMode == 2) {

                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());

                }
                else if (loadMode == 5) {
                    page--;
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());

                }
                else if (loadMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError(result.getMessage());
                }
            }

        }

        @Override
        public void onStart() {
            // The full-screen loading state appears only for a first load. Refresh and load-more
            // rely on the swipe indicator.
            if (loadMode == 0)
                resultLayout.showLoading();
        }

        @Override
        public void onError(VolleyError volleyError) {
            // Transport errors follow the same per-mode rules as a failed code, but with an empty
            // error message for a first load.
            if (loadMode == 2) {
                //如果是刷新的话，就要先停止刷新
                resultLayout.getSwipe_container().setRefreshing(false);
            }
            else if (loadMode == 5) {
                // Undo the increment from onLoadMore. For example, a failed request for page 3
                // sets page back to 2.
                page--;
                resultLayout.getSwipe_container().setRefreshing(false);
            }
            else if (loadMode == 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                resultLayout.showError("");
            }
        }
    };

    /**
     * Restarts at page 1 and keeps the current typeFilter. The callback then replaces the list.
     */
    @Override
    public void onRefresh() {
        loadMode = 2;

        page = 1;

        UserApi2.getInstance().getAccountList(requestCallback, page, typeFilter, tag);

    }

    /**
     * page is advanced before the request is sent, so the request asks for the next page.
     */
    @Override
    public void onLoadMore() {
        loadMode = 5;

        page++;

        UserApi2.getInstance().getAccountList(requestCallback, page, typeFilter, tag);
    }

    /**
     * Resets page and mode before the request so that onStart shows the loading state and the
     * reply replaces the list.
     */
    private void loadFirstPage() {
        page = 1;

        loadMode = 0;

        UserApi2.getInstance().getAccountList(requestCallback, page, typeFilter, tag);
    }


    /**
     * Item taps are ignored.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
