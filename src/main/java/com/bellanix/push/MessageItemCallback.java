/*
 * Receives changes in the stored push message count; the default onItemRemoved just forwards its
 * count to onUnreadCountChanged.
 */
package com.bellanix.push;

/**
 * 推送消息数变化的回调（PushManager 通知）
 */
public interface MessageItemCallback {

    /**
     * 未读消息数变了（消息被读掉或清空）
     */
    default void onItemRemoved(int count) {
        onUnreadCountChanged(count);
    }

    void onUnreadCountChanged(int count);
}
