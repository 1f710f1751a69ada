/* Stand-in for the chat provider's conversation screen (see ChatClient): no agent is online. */
package com.customer.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        TextView text = new TextView(this);
        text.setText("客服暂时不在线，请稍后再试");
        setContentView(text);
    }
}
