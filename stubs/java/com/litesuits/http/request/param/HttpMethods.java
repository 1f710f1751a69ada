/* Stand-in for com.litesuits.http.request.param.HttpMethods of lite-http 3 (names as the app's
 * ProGuard-obfuscated copy has them). */
package com.litesuits.http.request.param;

public enum HttpMethods {
    /**
     * Delete, Head and lite-http's other methods are absent.
     */
    Get, Post, Put
}
