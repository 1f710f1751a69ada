/* Stand-in for lite-http 3's AbstractRequest (obfuscated to com.litesuits.http.request.a, which the
 * decompiler renamed a_2 as it clashes with the package com.litesuits.http.request.a). */
package com.litesuits.http.request;

import com.litesuits.http.request.a.c;
import com.litesuits.http.request.param.HttpMethods;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class a_2<T> {
    private final String uri;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private HttpMethods method = HttpMethods.Get;
    private com.litesuits.http.c.b<T> httpListener;
    private c httpBody;

    protected a_2(String uri) {
        this.uri = uri;
    }

    /** Adds a header; the last value of a name wins. */
    public a_2<T> b(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Sets the method. */
    public a_2<T> a(HttpMethods method) {
        this.method = method;
        return this;
    }

    /** Sets the listener. */
    public a_2<T> a(com.litesuits.http.c.b<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    /** Sets the body. */
    public a_2<T> a(c httpBody) {
        this.httpBody = httpBody;
        return this;
    }

    public String getUri() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethods getMethod() {
        return method;
    }

    public com.litesuits.http.c.b<T> getHttpListener() {
        return httpListener;
    }

    public c getHttpBody() {
        return httpBody;
    }

    /** Turns the body of the answer into the result. */
    public abstract T parse(byte[] data) throws IOException;
}
