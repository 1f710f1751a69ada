/*
 * Offers customer help on whichever Activity was last resumed. Registered as activity lifecycle
 * callbacks, it records each resumed Activity in a weak reference. show() builds an AlertDialog on
 * that Activity with two choices: online chat through ChatClient, or the hotline dialer. An
 * Activity must have resumed before show() or startChat() is called, because the reference starts
 * empty.
 */
package com.bellanix.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.customer.chat.ChatClient;

import java.lang.ref.WeakReference;

/**
 * 在线客服：帮助对话框（在线客服、客服热线）和客服聊天
 * <p>
 * 对话框显示在当前页面上（MyApplication 注册了页面生命周期回调），聊天由客服服务 ChatClient 打开
 */
public class HelpDialogManager implements Application.ActivityLifecycleCallbacks {

    /**
     * 客服热线
     */
    public static final String HOTLINE = "4000000000";

    private static volatile HelpDialogManager instance = null;

    /**
     * A weak reference so this long-lived singleton does not keep a finished Activity from being
     * garbage collected.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static HelpDialogManager getInstance() {
        if (instance == null) {
            synchronized (HelpDialogManager.class) {
                if (instance == null) {
                    instance = new HelpDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 打开帮助对话框：在线客服或拨打客服热线
     */
    public void show() {
        // Read once and captured, so the click handler dials from the same Activity the dialog was
        // built on, even if another resumes meanwhile.
        final Activity activity = currentActivity.get();
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setItems(new String[]{"在线客服", "客服热线 " + HOTLINE}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped item: 0 is online chat, and any other
                        // value (here 1) is the hotline.
                        if (which == 0) {
                            startChat();
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HOTLINE)));
                        }
                    }
                })
                .show();
    }

    /**
     * 开始与客服聊天
     */
    public void startChat() {
        // The reference is read at call time, so chat opens on the most recently resumed Activity.
        ChatClient.startChat(currentActivity.get());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Replaced on every resume and never cleared on pause or destroy; only the weak reference
        // lets a gone Activity be dropped.
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
