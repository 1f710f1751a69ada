/* Stand-in for com.android.volley.VolleyLog. */
package com.android.volley;

import android.util.Log;

public class VolleyLog {
    public static final String TAG = "Volley";

    public static void wtf(String format, Object... args) {
        // Logs the bare formatted message, without the thread id and caller prefix that volley's
        // buildMessage adds.
        Log.wtf(TAG, String.format(format, args));
    }
}
