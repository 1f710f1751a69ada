/* Stand-in for JPush's cn.jpush.android.api.JPushInterface: a plain push service that is started,
 * stopped and takes tags. There is no push server here: a test hands it a custom message
 * (receiveMessage), which it delivers while started as JPush does, a broadcast
 * ACTION_MESSAGE_RECEIVED to the app's receiver with the message and its extras (a JSON text). */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String TAG = "JPush";
    private static boolean debugMode;
    private static boolean started;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        started = true;
        if (debugMode) {
            Log.d(TAG, "push started");
        }
    }

    public static void stopPush(Context context) {
        started = false;
        if (debugMode) {
            Log.d(TAG, "push stopped");
        }
    }

    /** The tags are taken (code 0). */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        // Calls back at once on the caller's thread with code 0; JPush calls back later, after its
        // server answers.
        if (callback != null) {
            callback.gotResult(0, null, tags);
        }
    }

    /** For tests: the push server sends a custom message to this device; delivered only while push is started. */
    public static void receiveMessage(Context context, String message, String extras) {
        if (!started) {
            return;
        }
        context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extras));
    }
}
