/* Stand-in for the customer-service chat provider's SDK (an outside IM service; the app's code does not
 * name it): startChat opens the provider's conversation screen, ChatActivity. There is no chat service
 * here, so that screen only says that no agent is online. */
package com.customer.chat;

import android.content.Context;
import android.content.Intent;

public class ChatClient {

    /** Opens the conversation with customer service. */
    public static void startChat(Context context) {
        context.startActivity(new Intent(context, ChatActivity.class));
    }
}
