/* Stand-in for com.android.volley.ParseError: the answer could not be parsed. */
package com.android.volley;

public class ParseError extends VolleyError {
    public ParseError() {
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
