/* Stand-in for lite-http 3's Response (obfuscated to com.litesuits.http.f.b): the outcome of a request. */
package com.litesuits.http.f;

import android.util.Log;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.a_2;

public class b<T> {
    private final a_2<T> request;
    private final c status;
    private final T result;
    private final HttpException exception;

    public b(a_2<T> request, c status, T result, HttpException exception) {
        this.request = request;
        this.status = status;
        this.result = result;
        this.exception = exception;
    }

    /** getHttpStatus. */
    public c l() {
        return status;
    }

    /** printInfo. */
    public void u() {
        // One summary line, unlike lite-http's full dump.
        Log.i("LiteHttp", request.getMethod() + " " + request.getUri() + " -> " + status
                + (exception != null ? " " + exception : " " + result));
    }
}
