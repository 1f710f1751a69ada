package com.bellanix.websocket.manager;

import android.os.Handler;
import android.os.Looper;

import com.bellanix.websocket.listener.WebSocketListener;

/**
 * 社区页的实时消息连接：保存最后一条消息，收到新消息时交给监听者（页面更新跑马灯）。
 * 没有实时消息服务器：connect() 之后不会收到消息，最后一条消息保持为空。
 */
public class WebSocketManager {

    private static volatile WebSocketManager instance = null;

    private WebSocketListener listener;
    private String lastMessage = "";
    private boolean connected;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    /**
     * 连接上收到一条消息：记下来，在主线程交给监听者
     */
    public void onMessage(final String message) {
        if (!connected) {
            return;
        }
        lastMessage = message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.updateUserName(message);
                }
            }
        });
    }
}
