/*
 * Collects the Android permissions not yet granted from any number of groups and asks for them in
 * one request, returning whether everything was already granted. The user's answer arrives later
 * in the activity's permission result callback. It also turns denied permissions into a Chinese
 * hint for the user.
 */
package com.bellanix.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查。未授予的权限会一并申请（requestCode 1，结果由 MainActivity.onRequestPermissionsResult 提示）。
 */
public class PermissionUtil {

    private static final int REQUEST_CODE = 1;

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Aliases that share the same arrays as the two constants above.
     */
    public static final String[] CAMERA = CAMERA_PERMISSIONS;
    public static final String[] STORAGE = STORAGE_PERMISSIONS;

    private static final String PERMISSION_PREFIX = "android.permission.";

    /**
     * 检查各组里的权限是否都已授予，没有的就申请。
     * 组里可以是权限名，也可以是给用户看的说明（如“摄像头”），说明不参与检查。
     */
    public static boolean checkPermissions(Activity activity, String[]... groups) {
        List<String> denied = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                // Entries without the android.permission. prefix are skipped, and a permission
                // listed in several groups is requested once.
                if (permission.startsWith(PERMISSION_PREFIX) && !denied.contains(permission)
                        && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        // No groups, or groups holding only descriptions, also return true.
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        // False means the request dialog was started, not that the user refused.
        return false;
    }

    /**
     * Behaves exactly like checkPermissions, so it also starts a request when anything is missing.
     */
    public static boolean hasPermissions(Activity activity, String[]... groups) {
        return checkPermissions(activity, groups);
    }

    /**
     * 被拒绝的权限拼成提示语
     */
    public static String buildDeniedMessage(List<String> deniedPermissions) {
        StringBuilder builder = new StringBuilder();
        for (String permission : deniedPermissions) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            // CAMERA and RECORD_AUDIO give "缺少摄像头、录音权限，请在设置中开启"; an empty list gives
            // "缺少权限，请在设置中开启".
            builder.append(getPermissionName(permission));
        }
        return "缺少" + builder + "权限，请在设置中开启";
    }

    private static String getPermissionName(String permission) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            return "摄像头";
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            return "录音";
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return "存储";
        }
        // Other permissions show their last name segment, so android.permission.READ_CONTACTS
        // shows READ_CONTACTS. Read and write storage both map to 存储.
        return permission.substring(permission.lastIndexOf('.') + 1);
    }
}
