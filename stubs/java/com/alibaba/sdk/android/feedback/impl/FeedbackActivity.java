/* Stand-in for the feedback SDK's feedback screen (see FeedbackAPI): there is no feedback service here. */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        TextView text = new TextView(this);
        text.setText("反馈服务暂不可用，请稍后再试");
        setContentView(text);
    }
}
