/*
 * Handles only JPush custom-message broadcasts and ignores other actions. It passes the message
 * text, plus the optional url from the extra JSON, to PushManager.saveMessage.
 */
package com.bellanix.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.bellanix.api.PushManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 接收极光推送的自定义消息，交给 PushManager 保存（附加字段 url 为消息的链接）
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            // Gson returns null for a null string, so a missing extra leaves extras null.
            JsonObject extras = new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), JsonObject.class);
            // With no extras or no url key, the message is saved with a null url.
            String url = extras != null && extras.has("url") ? extras.get("url").getAsString() : null;
            PushManager.getInstance().saveMessage(bundle.getString(JPushInterface.EXTRA_MESSAGE), url);
        }
    }
}
