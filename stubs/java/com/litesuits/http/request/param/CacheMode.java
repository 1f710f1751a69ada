/* Stand-in for com.litesuits.http.request.param.CacheMode of lite-http 3. */
package com.litesuits.http.request.param;

public enum CacheMode {
    /**
     * Unlike lite-http, NetOnly, NetFirst and CacheOnly are absent.
     */
    CacheFirst
}
