/*
 * Lists the members recommended by the user, optionally filtered by member type, in a refreshable,
 * pageable recycler view, and opens a contribution screen for a tapped member. Requests go through
 * UserApi2.getMemberList with memberType, the page counter and one shared callback. How that
 * callback handles a response depends on loadMode, which is set just before each request. The
 * right button opens and closes a filter panel, and the three type buttons only record a choice
 * and highlight one button. The submit button closes the panel and reloads page 1 as a first load
 * with the chosen type.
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
import com.bellanix.dao.RecommendMemberListResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.more.adapter.MyRecommendVipRecordAdapter;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

import java.io.Serializable;

/**
 * 我的推荐： 邀请会员记录  fragment
 */
public class MyRecommendVipRecordFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.fitter_layout)
    LinearLayout fitterLayout;
    @BindView(R.id.type_all)
    TextView typeAll;
    @BindView(R.id.type_vip)
    TextView typeVip;
    @BindView(R.id.type_bozhu)
    TextView typeBozhu;
    @BindView(R.id.submit_button)
    Button submitButton;


    private RecyclerView recyclerView;
    private MyRecommendVipRecordAdapter adapter;

    /**
     * Whether the filter panel is open. It is kept in step with the right button's label and the
     * panel's visibility.
     */
    private boolean fitterVisible = false;
    // 筛选的会员类型，-1 表示全部
    private int memberType = -1;
    /**
     * Page sent with each request. It is reset to 1 by refresh, submit and first load, raised by
     * load-more, and lowered again when a load-more fails.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_recommend_vip_record_layout, container, false);
        ButterKnife.bind(this, view);
        titleText.setText("邀请会员记录");
        rightBtn.setText("筛选");

        resultLayout.getSwipe_container().setOnRefreshListener(this);
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                refresh();

            }
        });
        recyclerView = resultLayout.getRecyclerView();
        adapter = new MyRecommendVipRecordAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request uses memberType -1 (all), page 1 and loadMode 0, so the callback
        // handles it as a first load.
        UserApi2.getInstance().getMemberList(resultCallback, memberType, page, tag);
    }


    @OnClick({R.id.left_btn, R.id.right_btn, R.id.type_all, R.id.type_vip, R.id.type_bozhu, R.id.submit_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                goBack();
                break;
            // Toggles the filter panel and swaps the button label between open and close. Nothing
            // is reloaded here.
            case R.id.right_btn:
                if (!fitterVisible) {
                    rightBtn.setText("关闭筛选");
                    fitterVisible = true;
                    fitterLayout.setVisibility(View.VISIBLE);
                } else {
                    rightBtn.setText("筛选");
                    fitterVisible = false;
                    fitterLayout.setVisibility(View.GONE);
                }
                break;
            // The type buttons set memberType to -1 for all, or to 0 or 1, and move the highlight
            // to the chosen button. The value is sent with whichever request runs next, including
            // refresh and load-more, not only submit.
            case R.id.type_all:
                memberType = -1;
                resetTypeButtons();
                typeAll.setBackgroundResource(R.drawable.bg_search_key_h);

                break;
            case R.id.type_vip:
                memberType = 0;
                resetTypeButtons();
                typeVip.setBackgroundResource(R.drawable.bg_search_key_h);

                break;
            case R.id.type_bozhu:
                memberType = 1;
                resetTypeButtons();
                typeBozhu.setBackgroundResource(R.drawable.bg_search_key_h);
                break;
            // Submit closes the panel and resets its label and state. It then reloads from page 1
            // as a first load, so the filtered results replace the list.
            case R.id.submit_button:
                fitterVisible = false;
                fitterLayout.setVisibility(View.GONE);
                rightBtn.setText("筛选");

                loadMode = 0;
                page = 1;
                UserApi2.getInstance().getMemberList(resultCallback, memberType, page, tag);
                break;

        }
    }

    /**
     * Returns all three type buttons to the normal background, so after the caller highlights one,
     * only that one looks selected.
     */
    private void resetTypeButtons() {
        typeAll.setBackgroundResource(R.drawable.bg_search_key);
        typeVip.setBackgroundResource(R.drawable.bg_search_key);
        typeBozhu.setBackgroundResource(R.drawable.bg_search_key);
    }

    @Override
    public void onItemClick(int position) {
        // Puts the tapped member under "data" for the contribution fragment, then adds that
        // fragment to root_layout with this fragment's tag and its own.
        Bundle bundle = new Bundle();
        Serializable d = (Serializable) adapter.getItem(position);
        bundle.putSerializable("data", d);
        MyRecommendOtherContributionFragment fr = new MyRecommendOtherContributionFragment();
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
     * One callback serves every request and reads loadMode when each response arrives. The spinner
     * is stopped for every server response.
     */
    private ApiCallback<RecommendMemberListResult> resultCallback = new ApiCallback<RecommendMemberListResult>() {
        @Override
        public void onResult(RecommendMemberListResult result, boolean fromCache) {

            resultLayout.getSwipe_container().setRefreshing(false);
            if (result.getCode() == 1) {
                // For a first load or refresh, null data, a null list or an empty list all show
                // the empty view. For load-more, only null data or a null list counts as no more.
                // An empty page there falls to the append branch and adds nothing.
                if (loadMode != 5 && (result.getData() == null || result.getData().getRecommends() == null || result.getData().getRecommends().size() == 0)) {
                    resultLayout.showEmpty();
                } else if (loadMode == 5 && (result.getData() == null || result.getData().getRecommends() == null)) {
                    ToastUtil.show(getActivity(), "没有更多了");
                } else {
                    resultLayout.showContent();

                    // Refresh and first load replace the rows with this page's recommends, while
                    // load-more appends them. For example, 10 rows plus 10 new ones gives 20.
                    if (loadMode == 2) {
                        adapter.setItems(result.getData().getRecommends());
                        adapter.notifyDataSetChanged();
                    } else if (loadMode == 5) {
                        adapter.getItems().addAll(result.getData().getRecommends());
                        adapter.notifyDataSetChanged();
                    } else if (loadMode == 0) {
                        adapter.setItems(result.getData().getRecommends());
                        adapter.notifyDataSetChanged();
                    }

                }
            } else {
                // For any code other than 1, refresh and load-more keep the list and toast the
                // message. Load-more also steps page back so the same page is asked for next time.
                // A first load clears the list and shows the error view.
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
        // view with an empty text.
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

        // Only first loads, including submit, show the full-screen loading view.
        @Override
        public void onStart() {
            if (loadMode == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<RecommendMemberListResult> getResultClass() {
            return RecommendMemberListResult.class;
        }
    };

    /**
     * Pull-to-refresh keeps the current memberType and restarts from page 1.
     */
    @Override
    public void onRefresh() {
        loadMode = 2;
        page = 1;
        UserApi2.getInstance().getMemberList(resultCallback, memberType, page, tag);
    }

    /**
     * Load-more asks for the next page of the current memberType. The callback undoes the
     * increment if the request fails.
     */
    @Override
    public void onLoadMore() {
        loadMode = 5;
        page++;
        UserApi2.getInstance().getMemberList(resultCallback, memberType, page, tag);
    }

    /**
     * Sends the same request as onRefresh, but loadMode 0 makes the callback use the loading,
     * empty and error views.
     */
    private void refresh() {
        page = 1;
        loadMode = 0;
        UserApi2.getInstance().getMemberList(resultCallback, memberType, page, tag);
    }


}
