package com.bellanix.api;

import android.content.Context;

import com.bellanix.util.ToastUtil;

/**
 * 版本更新检查。
 * 项目里没有更新服务器（原来的更新服务不在项目里），所以检查的结果总是“没有新版本”，不会下载或安装任何东西。
 */
public class UpdateManager {

    private static volatile UpdateManager instance = null;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param manual   用户手动检查时提示“已是最新版本”，启动时的自动检查不提示
     * @param listener 检查结果，可为 null
     */
    public void checkUpdate(Context context, boolean manual, UpdateListener listener) {
        if (manual) {
            ToastUtil.show(context, "已是最新版本");
        }
        if (listener != null) {
            listener.onNoUpdate();
        }
    }

    public interface UpdateListener {
        void onNoUpdate();
    }
}
