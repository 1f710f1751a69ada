/*
 * Reports whether a given package is installed by asking the PackageManager for its info and
 * treating NameNotFoundException as "not installed". The check is static and needs no instance,
 * though a lazily created singleton is also offered.
 */
package com.bellanix.api;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查手机上是否安装了某个应用（如支付宝）
 */
public class AppInstallChecker {

    private static volatile AppInstallChecker instance = null;

    /**
     * Double-checked locking: the volatile field plus the second null test inside the lock ensure
     * only one instance is created, even when threads race here.
     */
    public static AppInstallChecker getInstance() {
        if (instance == null) {
            synchronized (AppInstallChecker.class) {
                if (instance == null) {
                    instance = new AppInstallChecker();
                }
            }
        }
        return instance;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
