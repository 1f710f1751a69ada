/*
 * Callbacks for the stages of a WeChat login; success carries the avatar and openId.
 */
package com.bellanix.weixin.callback;

/**
 * 微信授权登录的回调
 */
public interface WeiXinAuthCallback {

    void onStart();

    void onSuccess(String avatar, String openId);

    void onError();

    void onCancel();
}
