package com.bellanix.api;

import com.bellanix.MyApplication;
import com.bellanix.util.ToastUtil;

/**
 * 在线客服（帮助对话框和客服聊天）
 * <p>
 * 客服服务的替身：这里没有客服服务可连，只告诉用户客服暂时不在线
 */
public class HelpDialogManager {

    private static volatile HelpDialogManager instance = null;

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
     * 打开在线客服
     */
    public void show() {
        startChat();
    }

    /**
     * 开始与客服聊天
     */
    public void startChat() {
        ToastUtil.show(MyApplication.getInstance(), "客服暂时不在线，请稍后再试");
    }
}
