/*
 * Lets the user pay for an order, reading the order number, amount and goods list from the intent.
 * The Alipay button first checks that the Alipay app is installed, then starts the payment with
 * the joined goods briefs. On success it asks the server through confirmPaymentDone to record the
 * payment, with a progress dialog shown meanwhile. Success and failure both end in
 * PayResultActivity with the order number, a pay flag and an ID-card flag, while cancel stays
 * here.
 */
package com.bellanix.fragment.cart.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.AppInstallChecker;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.MyResult;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.order.fragment.PayResultActivity;
import com.bellanix.pay.AlipayPayment;
import com.bellanix.pay.AlipayPaymentCallback;

import java.util.ArrayList;

public class CheckOutChoiceActivity extends BaseFragmentActivity {
    public static final String EXTRA_SN = "data_sn";
    public static final String EXTRA_MONEY = "data_money";
    public static final String EXTRA_GOODS = "data_goods";
    private double money;
    private String orderSn;
    private ArrayList<GoodsData> goodsList;
    public static final String TAG = "CheckOutChoiceActivity";
    @BindView(R.id.title_text)
    TextView titleText;
    private String goodsSn;
    private String goodsBrief;//商品简要描述

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_choice_payway_laytout);
        ButterKnife.bind(this);
        orderSn = getIntent().getStringExtra(EXTRA_SN);
        // Defaults to 0 when the extra is missing, and is passed on as text, e.g. 99.5 becomes
        // "99.5".
        money = getIntent().getDoubleExtra(EXTRA_MONEY, 0);
        // The loop below reads this list's size, so the intent must carry EXTRA_GOODS.
        goodsList = (ArrayList<GoodsData>) getIntent().getSerializableExtra(EXTRA_GOODS);
        titleText.setText("选择支付方式");
        // goodsSn becomes orderSn whenever the list is non-empty and stays null when it is empty.
        // goodsBrief joins every brief with no separator, e.g. "A" then "B" gives "AB".
        for (int i = 0; i < goodsList.size(); i++) {
            goodsSn = orderSn;
            goodsBrief = (goodsBrief == null ? "" : goodsBrief) + goodsList.get(i).getGoods_brief();
        }
    }

    @OnClick({R.id.left_btn, R.id.btn_alipay, R.id.btn_wxpay})
    public void OnClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }

        if (v.getId() == R.id.btn_alipay) {
            AppInstallChecker.getInstance();
            // Without the Alipay app installed, the click does nothing further.
            if (!AppInstallChecker.isInstalled(this, "com.eg.android.AlipayGphone")) {
                return;
            }

            AlipayPayment payment = new AlipayPayment(this);
            // Failure opens the result page with both flags false, and success is confirmed with
            // the server first.
            payment.pay(orderSn, getResources().getString(R.string.app_name), goodsSn, goodsBrief, money + "", new AlipayPaymentCallback() {

                @Override
                public void onPaySuccess() {
                    queryPayResult();
                }

                @Override
                public void onPayFailure() {
                    startPayResult(false, false);
                }

                @Override
                public void onPayCancel() {
                }
            });

        }

        if (v.getId() == R.id.btn_wxpay) {

        }
    }

    private void queryPayResult() {
        // A response code of 1 opens the result page with pay_idcard false, and any other code
        // opens it with pay_idcard true. A network error still opens it as paid, with pay_idcard
        // false. The dialog shown in onStart is dismissed on both completion paths.
        ApiCallback cb = new ApiCallback<MyResult>() {

            @Override
            public void onSuccess(MyResult obj, boolean isFromCache) {
                dismissProgressDialog();
                if (obj.getCode() == 1) {
                    startPayResult(true, false);
                } else {
                    startPayResult(true, true);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // 无论正确还是错误，都关闭进度框
                dismissProgressDialog();
                startPayResult(true, false);
            }

            @Override
            public void onStart() {
                showProgressDialog("正在确认支付...");
            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        };
        OrderCommentApi.getInstance().confirmPaymentDone(cb, orderSn, "8", "支付宝", TAG);
    }

    private void startPayResult(boolean resultCode, boolean isCheckCard) {
        // resultCode becomes the pay_result extra and isCheckCard the pay_idcard extra. This
        // screen is not finished, so it stays below the result page.
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("pay_result", resultCode);
        intent.putExtra("pay_idcard", isCheckCard);
        startActivity(intent);
    }

}
