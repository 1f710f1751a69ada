/* Stand-in for com.android.volley.VolleyError: base of every request error. */
package com.android.volley;

/**
 * Lacks volley's String-message constructors and its networkTimeMs field.
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
