/* Stand-in for com.android.volley.AuthFailureError: HTTP 401/403. */
package com.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
