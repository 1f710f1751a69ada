/*
 * Keeps one instance per application context and lazily loads a device id from SharedPreferences,
 * generating and storing a random one on first use. The mark reuses that id, and the screen width
 * and image path come from the same context.
 */
package com.bellanix.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备信息：请求头里的 imei、购物车用的设备标识 mark、屏幕宽度、图片保存目录。
 * 没有读取手机状态的权限，设备号在首次使用时生成并保存在 SharedPreferences 里，之后保持不变。
 */
public class DeviceInfo {

    private static final String PREFERENCE_NAME = "device_info";
    private static final String KEY_IMEI = "imei";

    private static volatile DeviceInfo instance = null;

    private Context context;
    private String imei;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo getInstance(Context context) {
        // The application context is stored rather than an activity; a different application
        // context replaces the instance.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            synchronized (DeviceInfo.class) {
                if (instance == null || instance.context != appContext) {
                    instance = new DeviceInfo(appContext);
                }
            }
        }
        return instance;
    }

    public static DeviceInfo from(Context context) {
        return getInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls cannot generate two different ids.
     */
    public synchronized String getImei() {
        if (imei == null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            imei = preferences.getString(KEY_IMEI, null);
            if (imei == null) {
                // A random UUID with the dashes removed: 32 hex characters.
                imei = UUID.randomUUID().toString().replace("-", "");
                // apply writes in the background; the value returned now is the one being stored.
                preferences.edit().putString(KEY_IMEI, imei).apply();
            }
        }
        return imei;
    }

    /**
     * 未登录时购物车按设备标识区分
     */
    public String getMark() {
        return getImei();
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 应用保存图片的目录
     */
    public String getSavePath() {
        // Only builds the path; the directory is not created here.
        return context.getFilesDir().getAbsolutePath() + "/images";
    }
}
