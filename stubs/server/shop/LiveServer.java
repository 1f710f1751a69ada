/*
 * Stand-in for the community's live-message server (the WebSocket server behind the marquee on the
 * community tab, websocket.manager.WebSocketManager), whose address the app's code doesn't name and
 * which can't be had. A Java-WebSocket server on 127.0.0.1 at a free port, started and stopped with
 * ShopServer; start() puts its address (ws://127.0.0.1:PORT) into the system property websocket.url,
 * which WebSocketManager reads. ShopServer hands it a line built from each event that happens there
 * (a login, a daily sign-in, an order); it sends the line to every connected client and the latest
 * one to a client as it connects.
 */
package shop;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LiveServer extends WebSocketServer {

    public static final String URL_PROPERTY = "websocket.url";

    private final CountDownLatch started = new CountDownLatch(1);
    private volatile String last;

    private LiveServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setDaemon(true);
        setReuseAddr(true);
    }

    static LiveServer open() {
        LiveServer s = new LiveServer();
        s.start();
        try {
            if (!s.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("live-message server did not start");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(URL_PROPERTY, s.url());
        return s;
    }

    String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** Sends a line about something that just happened on the shop server. */
    void send(String line) {
        last = line;
        broadcast(line);
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.clearProperty(URL_PROPERTY);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String line = last;
        if (line != null) {
            conn.send(line);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
