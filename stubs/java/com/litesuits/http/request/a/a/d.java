/* Stand-in for lite-http 3's FilePart (obfuscated to com.litesuits.http.request.a.a.d): a file of a
 * multipart/form-data body. */
package com.litesuits.http.request.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class d extends a {
    private final File file;
    private final String mimeType;

    public d(String key, File file, String mimeType) {
        super(key);
        this.file = file;
        this.mimeType = mimeType;
    }

    @Override
    protected void writeTo(OutputStream out) throws IOException {
        out.write(("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + file.getName() + "\"\r\n"
                + "Content-Type: " + mimeType + "\r\n\r\n").getBytes("UTF-8"));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
    }
}
