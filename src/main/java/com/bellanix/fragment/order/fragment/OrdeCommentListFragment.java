/*
 * Shows the goods of one order with their comment state in a RecyclerView inside a
 * RecyclerViewContentView that switches between loading, content, empty and error views. Every
 * load goes through the single commentListCallback, and loadMode, set just before each request,
 * tells that callback how to present the result: 0 for the first load or a tap-to-retry, 2 for the
 * swipe handler. Adapter rows call back through CommentActionListener to open a comment's details
 * or the comment editor, and a matching result from the editor triggers a reload.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.OrderCommentListResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.comment.CommentDetailActivity;
import com.bellanix.fragment.order.adapter.GoodsCommentAdapter;
import com.bellanix.fragment.order.callback.CommentActionListener;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

import java.util.ArrayList;

/**
 * 显示订单评价列表
 */
public class OrdeCommentListFragment extends BaseFragment implements CommentActionListener, SwipyRefreshLayout.OnRefreshListener {
    public static final String DATA_KEY = "data";

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.order_sn_textview)
    TextView orderSnTextview;
    private RecyclerView recyclerView;
    private String orderSn;
    private GoodsCommentAdapter adapter;
    /**
     * 0 means first load or retry (full loading view, errors shown in the layout) and 2 means
     * swipe reload (list cleared on failure); onSuccess also handles 5 with a toast. The reload
     * from onActivityResult keeps the last value.
     */
    private int loadMode = 0;

    /**
     * Shared by all requests, so each response is handled with whatever loadMode is current when
     * it arrives.
     */
    private ApiCallback<OrderCommentListResult> commentListCallback = new ApiCallback<OrderCommentListResult>() {
        @Override
        public void onSuccess(OrderCommentListResult data, boolean fromDb) {
            // Stops the swipe spinner on every successful response, whatever the result code.
            resultLayout.getSwipe_container().setRefreshing(false);
            if (data.getCode() == 1) {
                if (data.getData() == null) {
                    resultLayout.showEmpty();
                } else {
                    resultLayout.showContent();
                    rightBtn.setText("共" + data.getData().getGoods().size() + "件");
                    // Modes 0 and 2 both replace the adapter's whole list with the response's
                    // goods; nothing is appended.
                    if (loadMode == 2) {
                        adapter.setGoodsList(data.getData().getGoods());
                        adapter.notifyDataSetChanged();
                    } else if (loadMode == 0) {
                        adapter.setGoodsList(data.getData().getGoods());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A failure in mode 2 empties the list as well as showing the message, while mode
                // 0 only shows the message.
                if (loadMode == 2) {
                    resultLayout.showError(data.getMessage());
                    adapter.setGoodsList((ArrayList) null);
                    adapter.notifyDataSetChanged();
                } else if (loadMode == 5) {
                    ToastUtil.show(MyApplication.getInstance(), data.getMessage());
                } else if (loadMode == 0) {
                    resultLayout.showError(data.getMessage());
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            resultLayout.showError("");
        }

        @Override
        public void onStart() {
            // Only the first load or retry swaps in the full loading view; swipe reloads leave the
            // current content on screen.
            if (loadMode == 0) {
                resultLayout.showLoading();
            }
        }

        @Override
        public Class<OrderCommentListResult> getResultClass() {
            return OrderCommentListResult.class;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderSn = getArguments().getString(DATA_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.order_comment_list_layout, container, false);
        ButterKnife.bind(this, root);
        titleText.setText("评价晒单");
        orderSnTextview.setText(orderSn);
        // A tap on the layout's click target re-runs the first load with mode 0.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMode = 0;
                OrderCommentApi.getInstance().getOrderComments(commentListCallback, orderSn, requestTag);
            }
        });
        recyclerView = resultLayout.getRecyclerView();
        // Swiping is set to the top edge; this fragment does its reload in onLoadMore, while
        // onRefreshTop does nothing.
        resultLayout.getSwipe_container().setDirection(SwipyRefreshLayoutDirection.TOP);
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        adapter = new GoodsCommentAdapter(getActivity());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @OnClick(R.id.left_btn)
    public void OnClick(View v) {
        if (v.getId() == R.id.left_btn) {
            popBack();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadMode = 0;
        // The first load starts once the view exists, since the callback writes to bound views.
        OrderCommentApi.getInstance().getOrderComments(commentListCallback, orderSn, requestTag);
    }

    @Override
    public void showCommentDetail(int position) {
        Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
        // position indexes the adapter's current goods list, so it is valid only for the list last
        // set by commentListCallback.
        intent.putExtra("data_good", adapter.getGoodsList().get(position));
        intent.putExtra("data_sn", orderSn);
        startActivity(intent);
    }

    @Override
    public void openSendComment(int position) {
        Intent intent = new Intent(getActivity(), OrderSendCommentFragment.class);
        intent.putExtra("data_good", adapter.getGoodsList().get(position));
        intent.putExtra("data_sn", orderSn);
        // Request code 10 pairs with the check in onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 from request 10 reloads; the request is posted to the calling
        // thread's queue so it starts after onActivityResult returns, and it uses the current
        // loadMode.
        if (requestCode == 10 && resultCode == 11) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    OrderCommentApi.getInstance().getOrderComments(commentListCallback, orderSn, requestTag);
                }
            });
        }
    }

    @Override
    public void onRefreshTop() {

    }

    @Override
    public void onLoadMore() {
        loadMode = 2;
        OrderCommentApi.getInstance().getOrderComments(commentListCallback, orderSn, requestTag);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
