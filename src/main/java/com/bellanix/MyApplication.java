/*
 * Stores itself in a static field for app-wide access, then starts the image loader, push, the
 * help-dialog lifecycle callbacks and feedback, in that order, once per process.
 */
package com.bellanix;

import android.app.Application;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bellanix.api.HelpDialogManager;
import com.bellanix.api.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

    // 阿里意见反馈的 appKey（原项目的值不在代码里）
    private static final String FEEDBACK_APP_KEY = "";

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run; SaoDataStore and ApiClient call it, so they need the
     * application to be created first.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 图片加载
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // 推送
        PushManager.getInstance().initPush();
        // 在线客服的对话框显示在当前页面上
        registerActivityLifecycleCallbacks(HelpDialogManager.getInstance());
        // 意见反馈
        FeedbackAPI.init(this, FEEDBACK_APP_KEY);
    }
}
