/* Stand-in for Alibaba's feedback SDK (com.alibaba.sdk.android.feedback.impl.FeedbackAPI): a plain
 * stand-in; there is no feedback service to open. */
package com.alibaba.sdk.android.feedback.impl;

import android.util.Log;

public class FeedbackAPI {

    public static void openFeedbackActivity() {
        Log.i("FeedbackAPI", "openFeedbackActivity");
    }
}
