/*
 * Called with the text of each incoming message.
 */
package com.bellanix.websocket.listener;

/**
 * 社区页实时消息：收到新消息时更新显示的用户名
 */
public interface WebSocketListener {

    void updateUserName(String name);
}
