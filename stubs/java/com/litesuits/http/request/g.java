/* Stand-in for lite-http 3's StringRequest (obfuscated to com.litesuits.http.request.g). */
package com.litesuits.http.request;

import java.io.IOException;

public class g extends a_2<String> {

    public g(String uri) {
        super(uri);
    }

    @Override
    public String parse(byte[] data) throws IOException {
        return new String(data, "UTF-8");
    }
}
