/* Stand-in for JPush's cn.jpush.android.api.JPushInterface: a plain push service that is started,
 * stopped and takes tags, and delivers no pushes. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "push started");
        }
    }

    public static void stopPush(Context context) {
        if (debugMode) {
            Log.d(TAG, "push stopped");
        }
    }

    /** The tags are taken (code 0). */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, null, tags);
        }
    }
}
