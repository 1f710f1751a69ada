/* Stand-in for UMeng share's com.umeng.socialize.ShareAction, which hands a share to the chosen
 * platform's app (WeChat, package com.tencent.mm). The share is written to the log; the listener
 * hears on the main thread that it was handed over if WeChat is installed, else an error. No
 * WeChat is installed here unless a test installs the package. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Log.i("ShareAction", platform + ": " + title + " / " + text + " / " + targetUrl + " / " + media);
        boolean installed;
        try {
            // WeChat is checked whatever the platform; UMeng checks the chosen platform's app.
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean handedOver = installed;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (handedOver) {
                        // Success comes at once; unlike UMeng, it neither waits for the platform
                        // nor cancels.
                        listener.onResult(platform);
                    } else {
                        listener.onError(platform, new IllegalStateException("没有安装微信"));
                    }
                }
            });
        }
    }
}
