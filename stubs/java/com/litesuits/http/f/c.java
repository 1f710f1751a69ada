/* Stand-in for lite-http 3's HttpStatus (obfuscated; the app reaches it only as f.b.l()). */
package com.litesuits.http.f;

public class c {
    private final int code;
    private final String description;

    public c(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The HTTP status code; 0 when no answer came. */
    public int a() {
        return code;
    }

    @Override
    public String toString() {
        return code + " " + description;
    }
}
