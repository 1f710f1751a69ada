/*
 * Shows a paged list of orders for an integer order type taken from the launching intent,
 * optionally narrowed to specific order numbers, and sends each row action to a detail screen, a
 * dialog or a fragment. Every load calls OrderCommentApi.getOrderList with the shared
 * requestCallback. Just before each call, requestMode and page are set, so the callback knows
 * whether to replace the rows, append to them, or show the empty or error state. Results from the
 * detail screen, from child dialogs and fragments, and from login all end in a reload.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.api.UserApi;
import com.bellanix.dao.CheckOutSubmitOrderData;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.OrderListData;
import com.bellanix.dao.OrderListItemData;
import com.bellanix.dao.OrderListResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.fragment.order.adapter.OrderListAdapter;
import com.bellanix.fragment.order.callback.OrderListListener;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One instance serves as listener for the adapter, the swipe layout, the login flow and every
 * child fragment it opens, so all of their callbacks land in the methods below.
 */
public class OrderListActivity extends com.bellanix.fragment.MessageBaseActivity implements FragmentResultListener, OrderListListener, LoginCallback, SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {
    public static final String TAG = "OrderListActivity";

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tip_Textview)
    TextView tipTextview;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;

    /**
     * Holds the displayed orders; requestCallback replaces its items on a first load or refresh
     * and appends to them on load more.
     */
    private OrderListAdapter adapter;

    // 0 = first load, 2 = pull-to-refresh, 5 = load more
    private int requestMode = 0;
    /**
     * A 1-based page number sent with every request. It is reset to 1 by loadFirstPage and
     * onRefresh and raised by onLoadMore; a failed load more steps it back, for example from 2 to
     * 1.
     */
    private int page = 1;
    /**
     * Read from EXTRA_DATA_TYPE with a default of 0, it picks the title in handleIntent and is
     * sent unchanged with every list request.
     */
    private int orderType;
    private RecyclerView recyclerView;
    /**
     * Either empty or a chain of "sn=" pairs built in handleIntent, passed as-is to every list
     * request.
     */
    private String orderSnParam;

    public static final String EXTRA_DATA_TYPE = "data_type";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_DATA_SN = "data_sn";

    /**
     * All three load paths share this callback. It reads requestMode when the response arrives,
     * not when the request was sent, so a response is handled under whichever mode was set last.
     */
    private ApiCallback<OrderListResult> requestCallback = new ApiCallback<OrderListResult>() {
        @Override
        public void onSuccess(OrderListResult orderListResult, boolean b) {
            // The swipe spinner is stopped on every successful response, whatever the mode.
            resultLayout.getSwipe_container().setRefreshing(false);
            // A code of 1 counts as success; any other code shows the server's message instead of
            // touching the rows.
            if (orderListResult.getCode() == 1) {
                // Null data means an empty view on a first load or refresh. On load more it only
                // shows a toast and keeps the rows already loaded.
                if (requestMode != 5 && orderListResult.getData() == null) {
                    resultLayout.showEmpty();
                } else if (requestMode == 5 && orderListResult.getData() == null) {
                    ToastUtil.show(OrderListActivity.this, "没有更多了");
                } else {
                    resultLayout.showContent();
                    if (requestMode == 2) {
                        adapter.setItems(orderListResult.getData());
                        adapter.notifyDataSetChanged();
                    } else if (requestMode == 5) {
                        // Appending in place keeps earlier pages visible below the rows already
                        // shown.
                        adapter.getItems().addAll(orderListResult.getData());
                        adapter.notifyDataSetChanged();
                    } else if (requestMode == 0) {
                        adapter.setItems(orderListResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // On refresh or load more, a failing code keeps the old rows and only shows a
                // toast. Only a first load clears the rows and switches to the error view.
                if (requestMode == 2) {
                    ToastUtil.show(MyApplication.getInstance(), orderListResult.getMessage());
                } else if (requestMode == 5) {
                    ToastUtil.show(MyApplication.getInstance(), orderListResult.getMessage());
                } else if (requestMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError(orderListResult.getMessage());
                }
            }
        }

        @Override
        public void onFailure(VolleyError volleyError) {
            // Before redirecting, the activity registers as a login listener, so
            // LoginCallback.onSuccess reloads and onFailure closes the screen. onDestroy removes
            // the listener again.
            if (volleyError instanceof AuthFailureError) {
                UserApi.getInstance().addLoginListener(OrderListActivity.this);
                UserApi.getInstance().redirectToLogin();
            } else {
                if (requestMode == 2) {
                    resultLayout.getSwipe_container().setRefreshing(false);
                } else if (requestMode == 5) {
                    resultLayout.getSwipe_container().setRefreshing(false);
                    // Undoes the increment made in onLoadMore, so the next load more asks for the
                    // same page again.
                    page--;
                } else if (requestMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError("");
                }
            }
        }

        @Override
        public void onStart() {
            // Only a first load shows the full loading view; refresh and load more rely on the
            // swipe spinner.
            if (requestMode == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<OrderListResult> getResultClass() {
            return OrderListResult.class;
        }
    };

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_layout);
        // Views must be bound before handleIntent, which writes to titleText and tipTextview.
        ButterKnife.bind(this);
        handleIntent(getIntent());

        recyclerView = resultLayout.getRecyclerView();
        // Clicks on the result layout restart from page 1 in first-load mode.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPage();
            }
        });
        resultLayout.getSwipe_container().setOnRefreshListener(this);

        // The adapter reports both row clicks and row actions to this activity.
        adapter = new OrderListAdapter();
        adapter.setListener(this);
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);
        // The first request is sent only after the adapter is attached, because requestCallback
        // writes into the adapter.
        loadFirstPage();
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // Only types 0 to 4 set a title; any other value leaves the layout's title text as it
            // is.
            orderType = intent.getIntExtra(EXTRA_DATA_TYPE, 0);
            if (orderType == 0) {
                titleText.setText("我的订单");
            } else if (orderType == 1) {
                titleText.setText("待付款");
            } else if (orderType == 2) {
                titleText.setText("待报关");
            } else if (orderType == 3) {
                titleText.setText("待收货");
            } else if (orderType == 4) {
                titleText.setText("待评价晒单");
            }
            // Turns the passed orders into query pairs; for two orders with numbers A1 and B2 the
            // loop builds "sn=A1&sn=B2&".
            ArrayList<CheckOutSubmitOrderData> list = (ArrayList<CheckOutSubmitOrderData>) intent.getSerializableExtra(EXTRA_DATA_SN);
            if (list == null) {
                orderSnParam = "";
                tipTextview.setVisibility(View.GONE);
            } else {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    sb = sb.append("sn=").append(list.get(i).getOrder_sn());
                    sb.append("&");
                }
                // Drops the trailing "&", leaving "sn=A1&sn=B2" in the example above.
                orderSnParam = sb.substring(0, sb.length() - 1);
                tipTextview.setVisibility(View.VISIBLE);
                // The tip shows how many orders were passed in, formatted into R.string.order_tip.
                tipTextview.setText(String.format(getResources().getString(R.string.order_tip), list.size()));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        loadFirstPage();
    }

    /**
     * A single handler serves the back button and the message area. The message area opens the
     * shared tip window with sharing hidden and this activity as its callback.
     */
    @OnClick({R.id.left_btn, R.id.new_message_layout})
    public void OnClick(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
        if (view.getId() == R.id.new_message_layout) {
            GoodsTitleTipWindow.getInstance(this).setCallback(this);
            GoodsTitleTipWindow.getInstance(this).setShareVisible(false);
            GoodsTitleTipWindow.getInstance(this).show(view);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The detail screen gets the clicked row object and is started for a result, so it can ask
        // this list to reload.
        intent.putExtra(EXTRA_DATA, (Serializable) adapter.getItem(position));
        startActivityForResult(intent, OrderDetailActivity.REQUEST_CODE_DETAIL);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both codes match and the returned intent carries "refresh" set to
        // true.
        if (requestCode == OrderDetailActivity.REQUEST_CODE_DETAIL && resultCode == OrderDetailActivity.RESULT_CODE_REFRESH) {
            if (data != null && data.getBooleanExtra("refresh", false)) {
                loadFirstPage();
            }
        }
    }

    @Override
    public void onItemChanged(int position, OrderListData data) {
        ArrayList<GoodsData> list = new ArrayList<>();
        if (data.getItems() == null) {
            GoodsData goodsData = new GoodsData();
            goodsData.setGoods_name(data.getGoods_name());
            goodsData.setGoods_id(data.getGoods_id());
            goodsData.setGoods_brief("商品id" + data.getGoods_id());
            list.add(goodsData);
        } else {
            for (int i = 0; i < data.getItems().size(); i++) {
                GoodsData goodsData = new GoodsData();
                goodsData.setGoods_id(((OrderListItemData) data.getItems().get(i)).getGoods_id());
                goodsData.setGoods_name("商品id" + ((OrderListItemData) data.getItems().get(i)).getGoods_id());
                goodsData.setGoods_brief("商品id" + ((OrderListItemData) data.getItems().get(i)).getGoods_id());
                list.add(goodsData);
            }
        }
        OrderCommentApi.getInstance().startCheckout(this, data.getOrder_sn(), data.getAmount(), list);
    }

    @Override
    public void onOrderAdded(OrderListData data) {
        // Like the other row actions below, this passes the order number under "data" and
        // registers the activity as result listener, so any result from the fragment reaches
        // onFragmentResult.
        ComplementedUserInfoFragment fragment = new ComplementedUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data.getOrder_sn());
        fragment.setArguments(bundle);
        fragment.setResultListener(this);
        // The fragment replaces the contents of root_layout instead of opening as a dialog.
        replaceFragment(R.id.root_layout, fragment, TAG, fragment.fragmentTag);

    }

    @Override
    public void onPositionSelected(int position) {
        onItemClick(position);
    }

    @Override
    public void onOrderDeleted(OrderListData data) {
        DeleteOrderDialogFragment fragment = new DeleteOrderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data.getOrder_sn());
        fragment.setArguments(bundle);
        fragment.setResultListener(this);
        // This action opens as a dialog rather than replacing root_layout.
        fragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onOrderRemoved(OrderListData data) {
        OrdeCommentListFragment fragment = new OrdeCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data.getOrder_sn());
        fragment.setArguments(bundle);
        fragment.setResultListener(this);
        replaceFragment(R.id.root_layout, fragment, TAG, fragment.fragmentTag);
    }

    @Override
    public void onOrderClicked(OrderListData data) {
        ReceiveDialogFragment fragment = new ReceiveDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data.getOrder_sn());
        fragment.setArguments(bundle);
        fragment.setResultListener(this);
        fragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onFragmentResult(String callbackTag, Bundle data) {
        // Any fragment result, whatever its tag or bundle, triggers a refresh-mode reload, so
        // current rows stay until the response arrives.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addLoginListener call made on an auth failure in requestCallback.
        UserApi.getInstance().removeLoginListener(this);
    }

    @Override
    public void onSuccess() {
        loadFirstPage();
    }

    @Override
    public void onFailure() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Refresh mode replaces the rows on success but keeps them when the request fails.
        requestMode = 2;
        page = 1;
        OrderCommentApi.getInstance().getOrderList(requestCallback, orderType, page, orderSnParam, TAG);
    }

    @Override
    public void onLoadMore() {
        requestMode = 5;
        // The page is raised before the request and lowered again only by a network failure.
        page++;
        OrderCommentApi.getInstance().getOrderList(requestCallback, orderType, page, orderSnParam, TAG);
    }

    private void loadFirstPage() {
        // Both fields are reset before the call so requestCallback shows the loading view and
        // replaces the rows.
        page = 1;
        requestMode = 0;
        OrderCommentApi.getInstance().getOrderList(requestCallback, orderType, page, orderSnParam, TAG);
    }
}
