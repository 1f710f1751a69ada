/* Stand-in for lite-http 3's client (LiteHttp): runs requests with HttpURLConnection on background
 * threads and calls the listener, on the UI thread when it asks so. When the system property
 * "stubs.server" is set (e.g. http://127.0.0.1:PORT), requests go there in place of the URL's
 * scheme, host and port. */
package com.litesuits.http;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.f.c;
import com.litesuits.http.request.a_2;
import com.litesuits.http.request.param.HttpMethods;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiteHttp {
    private static final int TIMEOUT_MS = 20000;

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "LiteHttp");
        thread.setDaemon(true);
        return thread;
    });

    /** executeAsync. */
    public <T> void a(final a_2<T> request) {
        executor.execute(() -> perform(request));
    }

    /**
     * Each call makes one attempt straight to the network, and the cache-mode and cache-expire
     * annotations are never read, whereas lite-http applies its cache mode, retries and redirects.
     */
    private <T> void perform(final a_2<T> request) {
        final com.litesuits.http.c.b<T> listener = request.getHttpListener();
        c status = new c(0, "no answer");
        T result = null;
        HttpException exception = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target(request.getUri())).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setUseCaches(false);
                connection.setRequestMethod(request.getMethod().name().toUpperCase());
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (request.getHttpBody() != null && request.getMethod() != HttpMethods.Get) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    request.getHttpBody().writeTo(body);
                    // the body's own type (with the multipart boundary) replaces any Content-Type header
                    connection.setRequestProperty("Content-Type", request.getHttpBody().getContentType());
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(body.size());
                    writeBody(request, body.toByteArray(), connection.getOutputStream());
                }
                status = new c(connection.getResponseCode(), connection.getResponseMessage());
                byte[] data = readFully(status.a() >= 400 ? connection.getErrorStream() : connection.getInputStream());
                if (status.a() >= 400) {
                    exception = new HttpException("HTTP " + status, null);
                } else {
                    result = request.parse(data);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Every failure here is a plain HttpException, whereas lite-http raises its client,
            // network or server subclasses.
            exception = new HttpException(e.toString(), e);
        }
        final com.litesuits.http.f.b<T> response = new com.litesuits.http.f.b<>(request, status, result, exception);
        final T data = result;
        final HttpException failure = exception;
        // Only the success or failure callback is made, whereas lite-http's listener also gets
        // start and end calls around the request.
        notify(listener, () -> {
            if (failure == null) {
                listener.a(data, response);
            } else {
                listener.a(failure, response);
            }
        });
    }

    /** Sends the body in pieces, telling the listener how much has gone. */
    private <T> void writeBody(final a_2<T> request, byte[] body, OutputStream out) throws IOException {
        final com.litesuits.http.c.b<T> listener = request.getHttpListener();
        final long total = body.length;
        for (int offset = 0; offset < body.length; ) {
            int count = Math.min(8192, body.length - offset);
            out.write(body, offset, count);
            offset += count;
            final long len = offset;
            if (listener.isUploadingNotify()) {
                notify(listener, () -> listener.a(request, total, len));
            }
        }
        out.close();
    }

    private static void notify(com.litesuits.http.c.b<?> listener, Runnable callback) {
        if (listener.isRunOnUiThread()) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
    }

    /** The URL itself, or with "stubs.server" in place of its scheme, host and port. */
    private static String target(String url) throws IOException {
        String server = System.getProperty("stubs.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server.replaceAll("/+$", "") + new URL(url).getFile();
    }

    private static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            in.close();
        }
        return bytes.toByteArray();
    }
}
