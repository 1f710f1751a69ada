/* Stand-in for com.android.volley.ServerError: an HTTP error status other than 401/403. */
package com.android.volley;

public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
