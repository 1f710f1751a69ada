/*
 * The three outcomes of one Alipay payment; pay calls exactly one of them, on the main thread.
 */
package com.bellanix.pay;

/**
 * 支付宝支付结果
 */
public interface AlipayPaymentCallback {

    void onPaySuccess();

    void onPayFailure();

    void onPayCancel();
}
