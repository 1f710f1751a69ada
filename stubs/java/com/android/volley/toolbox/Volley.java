/* Stand-in for com.android.volley.toolbox.Volley. */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;

import java.io.File;

public class Volley {

    /** The queue keeps its cache in the app's cache directory, as volley's disk cache does. */
    public static RequestQueue newRequestQueue(Context context) {
        // Unlike volley, which starts the new queue, start() is not called here.
        return new RequestQueue(new Cache(new File(context.getCacheDir(), "volley")));
    }
}
