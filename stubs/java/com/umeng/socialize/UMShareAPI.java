/* Stand-in for UMeng share's com.umeng.socialize.UMShareAPI: a plain share service; no share or
 * sign-in screen of another app answers, so activity results carry nothing for it. A WeChat
 * sign-in finds no WeChat account unless a test has set one (setWeixinAccount). */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static volatile Map<String, String> weixinAccount;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** For tests only: the WeChat account signed in on this device (null: none, as if WeChat were not installed). */
    public static void setWeixinAccount(String openId, String iconUrl) {
        if (openId == null) {
            weixinAccount = null;
        } else {
            weixinAccount = new HashMap<>();
            weixinAccount.put("openid", openId);
            weixinAccount.put("iconurl", iconUrl);
        }
    }

    /** Asks the platform's app for its signed-in user; the listener hears on the main thread. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        // Every platform gets the WeChat test account; UMeng asks the chosen platform's app.
        final Map<String, String> account = weixinAccount;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onError(platform, new IllegalStateException("没有安装微信"));
                } else {
                    listener.onComplete(platform, new HashMap<>(account));
                }
            }
        });
    }
}
