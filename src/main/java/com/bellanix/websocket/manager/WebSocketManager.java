/*
 * Keeps one process-wide WebSocket connection and forwards each text message to a single listener
 * on the main thread. connect opens a new client, closing any earlier one, and disconnect closes
 * it. The connected flag, set by these two methods, gates onMessage, so messages that arrive after
 * disconnect are dropped. The last accepted message stays readable through getLastMessage.
 */
package com.bellanix.websocket.manager;

import android.os.Handler;
import android.os.Looper;

import com.bellanix.websocket.listener.WebSocketListener;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 社区页的实时消息连接：保存最后一条消息，收到新消息时交给监听者（页面更新跑马灯）。
 * 实时消息服务器的地址是系统属性 websocket.url（如 ws://host:port），代码里没有写明正式地址，没设置时不连接。
 */
public class WebSocketManager {

    public static final String URL_PROPERTY = "websocket.url";

    private static volatile WebSocketManager instance = null;

    private WebSocketListener listener;
    private String lastMessage = "";
    /**
     * Set to true by connect even when no URL is configured.
     */
    private boolean connected;
    private WebSocketClient client;
    /**
     * Bound to the main looper, so listener calls run on the UI thread whatever thread the socket
     * delivers on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static WebSocketManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads once it is assigned.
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
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            return;
        }
        if (client != null) {
            // Closing the old client first keeps repeated connect calls from leaving two sockets
            // open.
            client.close();
        }
        client = new WebSocketClient(URI.create(url)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                WebSocketManager.this.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // A daemon thread does not keep the process alive on its own.
        client.setDaemon(true);
        client.connect();
    }

    public void disconnect() {
        connected = false;
        if (client != null) {
            client.close();
            client = null;
        }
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
