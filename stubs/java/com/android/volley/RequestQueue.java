/* Stand-in for com.android.volley.RequestQueue of the modified volley fork: runs each request with
 * HttpURLConnection on a pool of background threads, keeps answers for their cache time in a folder of
 * the app's cache directory (keyed by the URL that is fetched), and delivers everything on the main
 * thread: an answer still within its cache time first (isFromCache true), then onNetworking() and the
 * network's answer (isFromCache false); forceUpdate skips the cache. When the system property
 * "stubs.server" is set (e.g. http://127.0.0.1:PORT), requests go there in place of the URL's scheme,
 * host and port. */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private static final String[] METHOD_NAMES = {"GET", "POST", "PUT", "DELETE"};

    private final Cache cache;
    private final Set<Request<?>> currentRequests = new HashSet<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "Volley");
        thread.setDaemon(true);
        return thread;
    });

    public RequestQueue(Cache cache) {
        this.cache = cache;
    }

    public <T> Request<T> add(final Request<T> request) {
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        // Runs at once on the pool; volley's queue dispatches nothing until start() has been
        // called.
        executor.execute(() -> dispatch(request));
        return request;
    }

    /** Cancels every request with this tag; a cancelled request delivers nothing. */
    public void cancelAll(Object tag) {
        synchronized (currentRequests) {
            // A null tag cancels every untagged request here; volley throws
            // IllegalArgumentException for a null tag.
            for (Request<?> request : currentRequests) {
                if (request.getTag() == tag || (tag != null && tag.equals(request.getTag()))) {
                    request.cancel();
                }
            }
        }
    }

    private <T> void dispatch(final Request<T> request) {
        if (request.isCanceled()) {
            finish(request);
            return;
        }
        try {
            String cacheKey = target(request.getUrl());
            if (!request.isForceUpdate() && request.getCacheExpireTime() > 0) {
                Cache.Entry entry = cache.get(cacheKey);
                if (entry != null) {
                    Response<T> cached = request.parseNetworkResponse(
                            new NetworkResponse(200, entry.data, entry.responseHeaders));
                    if (cached.isSuccess()) {
                        deliver(request, cached, true);
                    }
                }
            }
            postToMain(() -> {
                if (!request.isCanceled()) {
                    request.getListener().onNetworking();
                }
            });
            Response<T> response = request.parseNetworkResponse(performRequest(request));
            if (response.isSuccess() && response.cacheEntry != null && request.getCacheExpireTime() > 0) {
                cache.put(cacheKey, response.cacheEntry);
            }
            deliver(request, response, false);
        } catch (VolleyError error) {
            deliver(request, Response.<T>error(error), false);
        } catch (IOException | RuntimeException e) {
            deliver(request, Response.<T>error(new VolleyError(e)), false);
        }
    }

    /** Posts a delivery to the main thread; after the network's answer the request is no longer in flight. */
    private <T> void deliver(final Request<T> request, final Response<T> response, final boolean isFromCache) {
        postToMain(() -> {
            if (request.isCanceled()) {
                return;
            }
            if (response.isSuccess()) {
                request.deliverResponse(response.result, isFromCache);
            } else {
                request.deliverError(response.error, isFromCache);
            }
        });
        if (!isFromCache) {
            finish(request);
        }
    }

    private void finish(Request<?> request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Performs the HTTP call, trying again on timeouts as the retry policy allows. */
    private static NetworkResponse performRequest(Request<?> request) throws VolleyError {
        RetryPolicy retryPolicy = request.getRetryPolicy();
        while (true) {
            try {
                return openConnection(request, retryPolicy.getCurrentTimeout());
            } catch (SocketTimeoutException e) {
                retryPolicy.retry(new TimeoutError());
            } catch (IOException e) {
                throw new NoConnectionError(e);
            }
        }
    }

    private static NetworkResponse openConnection(Request<?> request, int timeoutMs)
            throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(target(request.getUrl())).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setRequestMethod(METHOD_NAMES[request.getMethod()]);
            if (request.getMethod() == Request.Method.POST || request.getMethod() == Request.Method.PUT) {
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            }
            int statusCode = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            NetworkResponse response = new NetworkResponse(statusCode,
                    readFully(statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream()), headers);
            if (statusCode == 401 || statusCode == 403) {
                throw new AuthFailureError(response);
            }
            if (statusCode < 200 || statusCode > 299) {
                throw new ServerError(response);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    /** The URL itself, or with "stubs.server" in place of its scheme, host and port. */
    static String target(String url) throws IOException {
        String server = System.getProperty("stubs.server");
        if (server == null || server.isEmpty()) {
            return ascii(url);
        }
        return ascii(server.replaceAll("/+$", "") + new URL(url).getFile());
    }

    /** Non-ASCII characters sent percent-encoded as UTF-8, as Android's HTTP stack does (the app leaves some unencoded). */
    private static String ascii(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            out.append(b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
        }
        return out.toString();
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
