/*
 * Lists rebate orders, either for every member or, when member data is passed in, for that member.
 * It offers pull-to-refresh, load-more paging and a filter panel for rebate type and way.
 * reloadOrders, onRefreshTop and onLoadMore each set page and loadMode, then call getRebateOrders
 * with the shared orderCallback. The callback reads loadMode to decide whether to replace the
 * list, append to it, or show an empty or error state. The filter buttons only change typeFilter
 * and wayType; every later request sends them, and submit closes the panel and reloads from page
 * 1. Tapping an item opens MyRecommendOrderDetailFragment with that item's data.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bellanix.dao.MyRecommendOrderData;
import com.bellanix.dao.MyRecommendOrderResult;
import com.bellanix.dao.RecommendMemberListData;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.more.adapter.MyRecommendOrderRecordAdapter;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

/**
 *  推荐订单记录
 */
public class MyRecommendOrderRecordFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {


    /**
     * These views are bound by ButterKnife.bind in onCreateView.
     */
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
    @BindView(R.id.type_fixed)
    TextView typeFixed;
    @BindView(R.id.type_invite)
    TextView typeInvite;
    @BindView(R.id.type_red)
    TextView typeRed;
    @BindView(R.id.way_all)
    TextView wayAll;
    @BindView(R.id.way_direct)
    TextView wayDirect;
    @BindView(R.id.way_indirect)
    TextView wayIndirect;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Holds whether the filter panel is open. right_btn toggles it and submit_button closes it.
     */
    private boolean filterVisible = false;

    private RecyclerView recyclerView;
    private MyRecommendOrderRecordAdapter adapter;

    /**
     * Sent unchanged as the way parameter of every order request.
     */
    private int wayType = 0;// 返佣类型 0为全部 1为直接返佣 2为间接返佣
    /**
     * A value of 0 means all types and is also the value type_all sets. It is sent with every
     * request.
     */
    private int typeFilter = 0;// 筛选 1为固定返佣 2为邀请注册返佣 3为红包返
    /**
     * The page starts at 1. onLoadMore raises it, and a failed load-more lowers it again so the
     * next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Set just before each request and read by the shared orderCallback, so a response is handled
     * according to the mode of the most recent request.
     */
    private int loadMode = 0;// 0为全新加载 2为下拉刷新 5为加载更多

    /**
     * Stays null when no arguments are given. In that case the title is generic and -1 is sent as
     * the user id.
     */
    private RecommendMemberListData memberData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            memberData = (RecommendMemberListData) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_recommend_order_record_layout, container, false);
        ButterKnife.bind(this, view);

        // With member data the title is the member's name followed by "订单记录"; without it the title
        // is just "订单记录".
        if(memberData != null){
            titleText.setText(memberData.getUser_name()+"订单记录");
        }else{
            titleText.setText("订单记录");
        }
        rightBtn.setText("筛选");
        // 下拉刷新
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        // 点击重新加载
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOrders();
            }
        });

        //详情列表
        recyclerView = resultLayout.getRecyclerView();
        // The adapter starts empty and orderCallback fills it.
        adapter = new MyRecommendOrderRecordAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs after the views are bound, because orderCallback calls resultLayout.
        reloadOrders();
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.submit_button, R.id.way_all, R.id.way_direct,
            R.id.way_indirect, R.id.type_all, R.id.type_fixed, R.id.type_invite, R.id.type_red})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.left_btn:
                goBack();
                break;
            // 筛选
            case R.id.right_btn:
                // Each tap flips the panel and the button text between open and closed.
                if(!filterVisible){
                    rightBtn.setText("关闭筛选");
                    filterVisible = true;
                    fitterLayout.setVisibility(View.VISIBLE);
                }else {
                    rightBtn.setText("筛选");
                    filterVisible = false;
                    fitterLayout.setVisibility(View.GONE);
                }
                break;

            // 全部返佣
            case R.id.type_all:
                // Each type button clears all four highlights and then highlights itself, so
                // exactly one type looks selected. The value is only stored here and goes out with
                // the next request.
                clearTypeSelection();
                typeFilter = 0;
                typeAll.setBackgroundResource(R.drawable.bg_search_key_h);
                break;

            // 固定返佣
            case R.id.type_fixed:
                clearTypeSelection();
                typeFilter = 1;
                typeFixed.setBackgroundResource(R.drawable.bg_search_key_h);
                break;

            // 邀请注册返佣
            case R.id.type_invite:
                clearTypeSelection();
                typeFilter = 2;
                typeInvite.setBackgroundResource(R.drawable.bg_search_key_h);
                break;

            // 红包返佣
            case R.id.type_red:
                clearTypeSelection();
                typeFilter = 3;
                typeRed.setBackgroundResource(R.drawable.bg_search_key_h);
                break;

            // 两类返佣
            case R.id.way_all:
                // The way buttons follow the same clear-then-highlight pattern over their three
                // options.
                clearWaySelection();
                wayType = 0;
                wayAll.setBackgroundResource(R.drawable.bg_search_key_h);
                break;

            // 直接返佣
            case R.id.way_direct:
                clearWaySelection();
                wayType = 1;
                wayDirect.setBackgroundResource(R.drawable.bg_search_key_h);
                break;

            // 间接返佣
            case R.id.way_indirect:
                clearWaySelection();
                wayType = 2;
                wayIndirect.setBackgroundResource(R.drawable.bg_search_key_h);
                break;



            // 提交筛选
            case R.id.submit_button:
                // Submit closes the panel, resets the button text and reloads page 1 with the
                // current type and way.
                filterVisible = false;
                fitterLayout.setVisibility(View.GONE);
                rightBtn.setText("筛选");
                reloadOrders();
                break;
        }
    }
    /**
     * 清除筛选类型选择
     */
    private void clearTypeSelection(){
        typeAll.setBackgroundResource(R.drawable.bg_search_key);
        typeFixed.setBackgroundResource(R.drawable.bg_search_key);
        typeInvite.setBackgroundResource(R.drawable.bg_search_key);
        typeRed.setBackgroundResource(R.drawable.bg_search_key);
    }
    /**
     * 清除筛选返佣方式选择
     */
    private void clearWaySelection(){
        wayAll.setBackgroundResource(R.drawable.bg_search_key);
        wayIndirect.setBackgroundResource(R.drawable.bg_search_key);
        wayDirect.setBackgroundResource(R.drawable.bg_search_key);
    }
    @Override
    public void onItemClick(int position) {
        MyRecommendOrderDetailFragment fragment = new MyRecommendOrderDetailFragment();
        // The item is cast to MyRecommendOrderData and passed under "data", the key the detail
        // fragment reads in onCreate.
        MyRecommendOrderData data = (MyRecommendOrderData)adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        // The detail fragment is placed into root_layout, with this fragment's tag and the new
        // fragment's tag passed along.
        addFragment(R.id.root_layout, fragment, tag, fragment.tag);
    }

    @Override
    public void onRefreshTop() {
        // A pull refresh restarts at page 1 in mode 2; on success the list is replaced, not
        // appended to.
        loadMode = 2;
        page = 1;
        UserApi2.getInstance().getRebateOrders(orderCallback, wayType, typeFilter, memberData != null? memberData.getUser_id() : -1, page, tag);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. For example, from page 3 it asks for page 4 and
        // drops back to 3 if the request fails.
        loadMode = 5;
        page++;
        UserApi2.getInstance().getRebateOrders(orderCallback, wayType, typeFilter, memberData != null? memberData.getUser_id() : -1, page, tag);
    }

    /**
     *  重新加载订单数据
     */
    private void reloadOrders(){
        page = 1;
        loadMode = 0;
        // Mode 0 makes onStart show the loading view; after a success the list is replaced.
        UserApi2.getInstance().getRebateOrders(orderCallback, wayType, typeFilter, memberData != null? memberData.getUser_id() : -1, page, tag);
    }

    /**
     * This single callback serves all three request paths and tells them apart only by loadMode.
     */
    private ApiCallback<MyRecommendOrderResult> orderCallback = new ApiCallback<MyRecommendOrderResult>() {
        @Override
        public void onSuccess(MyRecommendOrderResult result, boolean fromCache) {
            // Every successful response stops the swipe indicator, whatever the mode.
            resultLayout.getSwipe_container().setRefreshing(false);

            if (result.getCode() == 1) {
                // Null or empty data shows the empty state for modes 0 and 2. In mode 5 it only
                // toasts "no more" and keeps the items already loaded.
                if (loadMode != 5 && (result.getData() == null || result.getData().size() == 0)) {
                    resultLayout.showEmpty();
                } else if (loadMode == 5 && (result.getData() == null || result.getData().size() == 0)) {
                    ToastUtil.show(getActivity(), "没有更多了");
                } else {
                    resultLayout.showContent();
                    if (loadMode == 2) {//下拉刷新
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (loadMode == 5) {//加载更多
                        // Load-more appends to the adapter's existing list and then redraws the
                        // whole list.
                        adapter.getItems().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    } else if (loadMode == 0) {
                        adapter.setItems(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // On a failure code, refresh and load-more keep the current items and toast the
                // server message. The initial load clears the list and shows the error state with
                // that message.
                if (loadMode == 2) {//下拉刷新
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadMode == 5) {//加载更多
                    // This undoes the increment from onLoadMore.
                    page--;
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                } else if (loadMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError(result.getMessage());
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            // A network error follows the same per-mode pattern without toasts. The initial load
            // clears the list and shows the error state, passing an empty message.
            if (loadMode == 2) {//下拉刷新
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadMode == 5) {//加载更多
                page--;
                resultLayout.getSwipe_container().setRefreshing(false);
            } else if (loadMode == 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                resultLayout.showError("");
            }
        }

        @Override
        public void onStart() {
            // Only the initial load shows the loading view; refresh and load-more rely on the
            // swipe indicator.
            if (loadMode == 0) {//全新加载
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<MyRecommendOrderResult> getResultClass() {
            return MyRecommendOrderResult.class;
        }
    };

    @Override
    public void onDestroyView() {
        // No state is released here beyond what the base class does.
        super.onDestroyView();
    }
}
