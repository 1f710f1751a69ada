/*
 * Holds two lazily created singletons guarded by the same class lock: this wrapper and one shared
 * LiteHttp client. execute() passes each request to that shared client, so all multipart uploads
 * go through one LiteHttp instance.
 */
package com.bellanix.api;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.request.a_2;

/**
 * LiteHttp 客户端：上传评论图片、头像等 multipart 请求
 */
public class LiteHttpClient {

    private static volatile LiteHttpClient instance = null;
    /**
     * Volatile so a client built under the lock is fully visible to threads that skip the lock.
     */
    private static volatile LiteHttp httpClient = null;

    public static LiteHttpClient getInstance() {
        if (instance == null) {
            synchronized (LiteHttpClient.class) {
                if (instance == null) {
                    instance = new LiteHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Static and independent of getInstance, so the client can be reached directly and is still
     * created only once.
     */
    public static LiteHttp getHttpClient() {
        if (httpClient == null) {
            synchronized (LiteHttpClient.class) {
                if (httpClient == null) {
                    httpClient = new LiteHttp();
                }
            }
        }
        return httpClient;
    }

    /**
     * 异步执行请求，结果回调到请求的 listener
     */
    public void execute(a_2<?> request) {
        getHttpClient().a(request);
    }
}
