/* Stand-in for lite-http 3's StringPart (obfuscated to com.litesuits.http.request.a.a.g): a text
 * field of a multipart/form-data body. */
package com.litesuits.http.request.a.a;

import java.io.IOException;
import java.io.OutputStream;

public class g extends a {
    private final String value;

    public g(String key, String value) {
        super(key);
        this.value = value;
    }

    @Override
    protected void writeTo(OutputStream out) throws IOException {
        out.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n"
                + "Content-Type: text/plain; charset=utf-8\r\n\r\n"
                + (value == null ? "" : value)).getBytes("UTF-8"));
    }
}
