/*
 * Shows the checkout summary for the selected cart goods and starts checkout when the user
 * submits. onCreate reads the goods list, the id list and the youhui amount from the fragment
 * arguments. initViews then adds up each item's amounts as BigDecimal totals and shows them
 * rounded to two places. submitOrder sends every id to loadCheckoutView. If the response has no
 * address, the user is sent to UserAddressActivity, and the order is resubmitted when that screen
 * returns RESULT_REFRESH; otherwise CheckOutActivity opens. Arguments must be set before onCreate,
 * and onCreate must run before onCreateView because initViews reads the lists.
 */
package com.bellanix.mainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.dao.CheckOutGoodS;
import com.bellanix.dao.CheckOutResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.cart.adapter.CheckOutAdapter;
import com.bellanix.fragment.cart.listener.CartActionListener;
import com.bellanix.fragment.cart.checkout.CheckOutActivity;
import com.bellanix.fragment.more.UserAddressActivity;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MainCartShippingFragment extends BaseFragment implements View.OnClickListener, CartActionListener, SwipyRefreshLayout.OnRefreshListener {

    /**
     * Argument keys: DATA_KEY holds an ArrayList of CheckOutGoodS, IDS_KEY an ArrayList of Integer
     * ids, and YOUHUI_KEY a double.
     */
    public static final String DATA_KEY = "data";
    public static final String IDS_KEY = "ids_key";
    public static final String YOUHUI_KEY = "youhui";

    @BindView(R.id.result_layout)
    RecyclerViewContentView recyclerViewContentView;

    private RecyclerView recyclerView;
    private CheckOutAdapter adapter;
    private boolean loaded = false;
    @BindView(R.id.all_money_textview)
    TextView all_money_textview;
    @BindView(R.id.total_textview_buy)
    TextView total_textview_buy;
    @BindView(R.id.submit_button)
    LinearLayout submit_button;
    @BindView(R.id.shipping_all_money_textview)
    TextView shippingAllMoneyTextview;
    @BindView(R.id.guanshui_all_money_textview)
    TextView guanshuiAllMoneyTextview;
    @BindView(R.id.goods_all_money_textview)
    TextView goods_all_money_textview;
    @BindView(R.id.sale_money_textview)
    TextView sale_money_textview;

    private BigDecimal shippingMoney = new BigDecimal(0);//总运费
    private BigDecimal guanshuiMoney = new BigDecimal(0);//总关税
    private BigDecimal totalMoney = new BigDecimal(0);//总金额（未减优惠）
    private BigDecimal goodsMoney = new BigDecimal(0);//总商品金额
    private BigDecimal discountMoney = new BigDecimal(0);//总优惠金额
    private ArrayList<CheckOutGoodS> goodsList;

    private ArrayList<Integer> idList;


    /**
     * Read from the arguments and subtracted from totalMoney to get the payable total; it is shown
     * without rounding.
     */
    private double youhuiMoney;

    /**
     * Request code for the address screen, matched in onActivityResult.
     */
    public static final int REQUEST_ADDRESS = 1;

    /**
     * Result code the address screen must return for the order to be submitted again.
     */
    public static final int RESULT_REFRESH = 11;


    public MainCartShippingFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The casts are unchecked, and both lists need to be present because initViews and
        // submitOrder call size() on them.
        goodsList = (ArrayList<CheckOutGoodS>) getArguments().getSerializable(DATA_KEY);
        idList = (ArrayList<Integer>) getArguments().getSerializable(IDS_KEY);
        // Bundle.getDouble returns 0.0 when the key is absent, so nothing is deducted in that
        // case.
        youhuiMoney = getArguments().getDouble(YOUHUI_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_cart_shipping_fragment_layout, container, false);
        // Binding has to happen before initViews, which uses the bound views.
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    private void initViews() {
        recyclerViewContentView.getSwipe_container().setOnRefreshListener(this);
        recyclerViewContentView.setDirection(SwipyRefreshLayoutDirection.TOP);
        recyclerView = recyclerViewContentView.getRecyclerView();

        adapter = new CheckOutAdapter(getActivity());
        // The adapter gets the same list reference the totals below are computed from.
        adapter.setCheckOutList(goodsList);
        recyclerView.setAdapter(adapter);
        recyclerViewContentView.showContent();

        // The button stays disabled while the totals are computed and is enabled again once every
        // text is set.
        submit_button.setEnabled(false);
        // The totals are reset here so a recreated view does not add the same items twice.
        shippingMoney = new BigDecimal(0);
        guanshuiMoney = new BigDecimal(0);
        goodsMoney = new BigDecimal(0);
        totalMoney = new BigDecimal(0);
        // Each total is a running BigDecimal sum; for example, shipping values of 5.5 and 3.25
        // give 8.75.
        for (int i = 0; i < goodsList.size(); i++) {
            shippingMoney = shippingMoney.add(new BigDecimal(goodsList.get(i).getShipping_money()));
            guanshuiMoney = guanshuiMoney.add(new BigDecimal(goodsList.get(i).getGuanshui_money()));
            goodsMoney = goodsMoney.add(new BigDecimal(goodsList.get(i).getGoods_total()));
            totalMoney = totalMoney.add(new BigDecimal(goodsList.get(i).getTotal()));

        }
        // setScale rounds half up to two places, and doubleValue then drops trailing zeros, so
        // 8.755 shows as "8.76" and 8.70 shows as "8.7".
        shippingAllMoneyTextview.setText("" + shippingMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        guanshuiAllMoneyTextview.setText("" + guanshuiMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        goods_all_money_textview.setText("" + goodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        sale_money_textview.setText("" + youhuiMoney);


        // Payable amount equals totalMoney minus youhuiMoney, rounded; for example, 120.50 minus
        // 20 shows "100.5". new BigDecimal(double) takes the double's exact binary value, and
        // rounding to two places absorbs the small difference.
        all_money_textview.setText("" + totalMoney.subtract(new BigDecimal(youhuiMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // The count shown is the number of ids, not the number of goods rows.
        total_textview_buy.setText("" + idList.size());
        submit_button.setEnabled(true);

    }


    /**
     * Nothing is fetched here; everything shown comes from the arguments.
     */
    @Override
    public void loadData() {


    }


    /**
     * #############################################
     * #                                           #
     * #                 交互事件回调                #
     * #                                           #
     * #############################################
     **/
    @OnClick({R.id.left_btn, R.id.total_label, R.id.error_layout, R.id.guanshui_all_money_textview, R.id.submit_button})
    @Override
    public void onClick(View v) {
        // total_label and guanshui_all_money_textview clicks arrive through @OnClick but match
        // none of these branches.
        if (v.getId() == R.id.left_btn) {
            goBack();
        }
        if (v.getId() == R.id.error_layout) {

        }

        if (v.getId() == R.id.submit_button) {
            submitOrder();
        }
    }

    /**
     * #############################################
     * #                                           #
     * #                 监听事件回调                #
     * #                                           #
     * #############################################
     **/
    @Override
    public void onQuantityChanged(int position, int quantity) {


    }

    @Override
    public void onRemove(int position) {

    }

    @Override
    public void onCheckout() {


    }

    public void onCartChanged() {

    }


    /**
     * #############################################
     * #                                           #
     * #                 数据请求                    #
     * #                                           #
     * #############################################
     **/
    public void submitOrder() {
        // Without this guard the trimming below would call substring(0, -1) on an empty buffer and
        // throw.
        if (idList.size() == 0) {
            return;
        }
        StringBuffer textStringBuffer = new StringBuffer();

        // Builds a repeated query parameter; ids [3, 7] produce "id=3&id=7&".
        for (int i = 0; i < idList.size(); i++) {
            textStringBuffer.append("id");
            textStringBuffer.append("=");
            textStringBuffer.append(idList.get(i));
            textStringBuffer.append("&");
        }
        // Drops the trailing '&', leaving "id=3&id=7".
        String idString = textStringBuffer.substring(0, textStringBuffer.length() - 1);


        GoodsCartApi.getInstance().loadCheckoutView(new ApiCallback<CheckOutResult>() {
            @Override
            public void onSuccess(CheckOutResult result, boolean isCache) {
                // The dialog opened in onStart is closed before either outcome is handled.
                dismissLoadingDialog();
                // A code of 1 means success; any other code shows the server message as a toast.
                if (result.getCode() == 1) {
                    // With no address, the user adds one first, and onActivityResult calls
                    // submitOrder again.
                    if (result.getData().getAddress() == null) {
                        Intent intent = new Intent(getActivity(), UserAddressActivity.class);
                        startActivityForResult(intent, REQUEST_ADDRESS);
                    } else {
                        Intent intent = new Intent(getActivity(), CheckOutActivity.class);
                        // CheckOutActivity receives the response data under "data" and the same id
                        // list under "data_ids".
                        intent.putExtra("data", result.getData());
                        intent.putExtra("data_ids", idList);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError e) {
                // On a network error the dialog closes and no message is shown.
                dismissLoadingDialog();

            }

            @Override
            public void onStart() {
                showLoadingDialog("正在创建订单...");
            }

            @Override
            public Class<CheckOutResult> getResultClass() {
                return CheckOutResult.class;
            }
        }, idString, requestTag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加收货地址后重新提交
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_REFRESH) {
            // Resubmits only when the address screen returns RESULT_REFRESH for REQUEST_ADDRESS.
            submitOrder();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only shows the content again; no new data is requested.
        recyclerViewContentView.showContent();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
