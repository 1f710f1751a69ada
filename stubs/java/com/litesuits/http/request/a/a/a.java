/* Stand-in for lite-http 3's AbstractPart (obfuscated to com.litesuits.http.request.a.a.a): one part
 * of a multipart/form-data body. */
package com.litesuits.http.request.a.a;

import java.io.IOException;
import java.io.OutputStream;

public abstract class a {
    protected final String key;

    protected a(String key) {
        this.key = key;
    }

    /** Writes the part's headers, the blank line and its content. */
    protected abstract void writeTo(OutputStream out) throws IOException;
}
