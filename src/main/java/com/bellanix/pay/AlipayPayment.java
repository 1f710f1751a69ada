/*
 * Builds a quoted key-value order string from the order fields. It runs the blocking Alipay pay
 * call on a new background thread, then posts back to the main thread. There it turns the returned
 * resultStatus into a call to exactly one of the three callback methods.
 */
package com.bellanix.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：把订单交给支付宝，在主线程回调支付结果
 */
public class AlipayPayment {
    // 支付成功
    private static final String STATUS_SUCCESS = "9000";
    // 用户中途取消
    private static final String STATUS_CANCEL = "6001";

    private Activity activity;
    /**
     * Bound to the main looper, so the callback runs on the UI thread whichever thread pay is
     * called from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AlipayPayment(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderSn, String subject, String goodsSn, String body, String price, final AlipayPaymentCallback callback) {
        final String orderInfo = "out_trade_no=\"" + orderSn + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"";
        // 支付宝的支付调用会阻塞，不能放在主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only resultStatus is read from the returned map; the Activity stays referenced
                // until payV2 returns.
                final String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than "9000" or "6001", including null, is reported as a
                        // failure.
                        if (STATUS_SUCCESS.equals(status)) {
                            callback.onPaySuccess();
                        } else if (STATUS_CANCEL.equals(status)) {
                            callback.onPayCancel();
                        } else {
                            callback.onPayFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
