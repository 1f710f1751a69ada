/* Stand-in for com.android.volley.toolbox.Volley. */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    /** The queue keeps its cache in memory, so the context is not needed. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
