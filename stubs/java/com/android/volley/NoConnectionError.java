/* Stand-in for com.android.volley.NoConnectionError: no connection to the server could be had. */
package com.android.volley;

public class NoConnectionError extends NetworkError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
