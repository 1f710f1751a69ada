/* Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which hands an order to the Alipay app
 * and waits for the buyer. There is no Alipay here: every order answers unpaid (resultStatus 4000,
 * failed) unless a test has called setPaid(true). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /** For tests only: whether the following orders answer paid (9000) or unpaid (4000). */
    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public PayTask(Activity activity) {
    }

    /** Pays the order; blocks like the real SDK, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Returns at once and ignores both arguments, unlike Alipay's.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        return result;
    }
}
