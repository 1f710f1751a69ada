/* Stand-in for com.android.volley.toolbox.HttpHeaderParser of the modified volley fork: the cache
 * entry lives for the time the request asks for, whatever the server's cache headers say. */
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

public class HttpHeaderParser {

    public static Cache.Entry parseCacheHeaders(NetworkResponse response, long cacheTimeMs) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.ttl = System.currentTimeMillis() + cacheTimeMs;
        return entry;
    }
}
