/* Stand-in for Alibaba's feedback SDK (com.alibaba.sdk.android.feedback.impl.FeedbackAPI): init takes
 * the application; openFeedbackActivity opens the SDK's feedback screen (FeedbackActivity). There is
 * no feedback service here, so that screen only says so. */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

public class FeedbackAPI {
    private static Application application;

    /**
     * appKey is ignored here, unlike in the SDK.
     */
    public static void init(Application app, String appKey) {
        application = app;
    }

    public static void openFeedbackActivity() {
        application.startActivity(new Intent(application, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
