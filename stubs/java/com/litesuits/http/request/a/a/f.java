/* Stand-in for lite-http 3's MultipartBody (obfuscated to com.litesuits.http.request.a.a.f): a
 * multipart/form-data body made of text fields and files. */
package com.litesuits.http.request.a.a;

import com.litesuits.http.request.a.c;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class f extends c {
    private final String boundary = "LiteHttp" + UUID.randomUUID().toString().replace("-", "");
    private final List<a> parts = new ArrayList<>();

    /** Adds a part. */
    public f a(a part) {
        parts.add(part);
        return this;
    }

    @Override
    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (a part : parts) {
            out.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
            part.writeTo(out);
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }
}
