/* Stand-in for lite-http 3's HttpBody (obfuscated to com.litesuits.http.request.a.c): a request body
 * with its own content type. */
package com.litesuits.http.request.a;

import java.io.IOException;
import java.io.OutputStream;

public abstract class c {

    public abstract String getContentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
