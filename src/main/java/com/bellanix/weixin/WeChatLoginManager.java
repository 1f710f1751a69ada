/*
 * Runs WeChat sign-in through the Umeng share SDK and reduces the result to an avatar URL and an
 * openid, which it hands to a WeiXinAuthCallback. login stores the UMShareAPI it used.
 * onActivityResult, called from the host activity, forwards results to that stored object and does
 * nothing before any login.
 */
package com.bellanix.weixin;

import android.app.Activity;
import android.content.Intent;

import com.bellanix.weixin.callback.WeiXinAuthCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权登录：通过友盟取得微信用户的头像和 openid
 */
public class WeChatLoginManager {
    private static volatile WeChatLoginManager instance = null;

    private UMShareAPI shareApi;

    public static WeChatLoginManager getInstance() {
        if (instance == null) {
            synchronized (WeChatLoginManager.class) {
                if (instance == null) {
                    instance = new WeChatLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 调起微信授权，结果在主线程回调
     */
    public void login(Activity activity, final WeiXinAuthCallback callback) {
        // Kept in a field because the result from the authorisation screen reaches the app later,
        // through onActivityResult.
        shareApi = UMShareAPI.get(activity);
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                callback.onStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                // Only the iconurl and openid entries are passed on; the rest of the profile data
                // is dropped.
                callback.onSuccess(data.get("iconurl"), data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The Throwable is not passed on, so callers learn only that the login failed.
                callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.onCancel();
            }
        });
    }

    /**
     * 微信授权页面返回时交给友盟处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareApi != null) {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }
}
