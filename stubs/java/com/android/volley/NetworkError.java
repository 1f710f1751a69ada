/* Stand-in for com.android.volley.NetworkError: the request failed on the way (I/O). */
package com.android.volley;

public class NetworkError extends VolleyError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
