/* Stand-in for com.android.volley.RetryPolicy: timeout per attempt and whether to try again. */
package com.android.volley;

public interface RetryPolicy {
    int getCurrentTimeout();

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}
