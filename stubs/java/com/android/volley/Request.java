/* Stand-in for com.android.volley.Request of the modified volley fork the app was built with
 * (Netroid-style: one Listener for result/error/networking, per-request cache time, force update). */
package com.android.volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class Request<T> {

    /**
     * Only GET, POST, PUT and DELETE exist here, while volley's Method also defines
     * DEPRECATED_GET_OR_POST (-1), HEAD, OPTIONS, TRACE and PATCH, so other codes would not fit
     * this stub's table of method names.
     */
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    private final int method;
    private final String url;
    private final Response.Listener<T> listener;
    private Object tag;
    private RetryPolicy retryPolicy = new DefaultRetryPolicy();
    private long cacheExpireTime;
    private boolean forceUpdate;
    private volatile boolean canceled;

    public Request(int method, String url, Response.Listener<T> listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    Response.Listener<T> getListener() {
        return listener;
    }

    public Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /** Keep the response in the cache for this long. */
    public void setCacheExpireTime(TimeUnit unit, int amount) {
        this.cacheExpireTime = unit.toMillis(amount);
    }

    /** Milliseconds; 0 if not cached. */
    public long getCacheExpireTime() {
        return cacheExpireTime;
    }

    /** Skip the cache lookup and always go to the network. */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + DEFAULT_PARAMS_ENCODING;
    }

    /** Default: getParams() url-encoded; null when there are none. */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        try {
            StringBuilder encoded = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (encoded.length() > 0) {
                    encoded.append('&');
                }
                // String.valueOf sends a null value as the text "null", whereas volley's own
                // parameter encoding does not accept a null key or value.
                encoded.append(URLEncoder.encode(entry.getKey(), DEFAULT_PARAMS_ENCODING)).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), DEFAULT_PARAMS_ENCODING));
            }
            return encoded.toString().getBytes(DEFAULT_PARAMS_ENCODING);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException(uee);
        }
    }

    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    public byte[] getPostBody() throws AuthFailureError {
        return getBody();
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response, boolean isFromCache);

    protected void deliverError(VolleyError error, boolean isFromCache) {
        listener.onErrorResponse(error, isFromCache);
    }
}
