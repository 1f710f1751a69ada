/*
 * Implements back-to-exit for one activity. The first back press sets a flag, shows a toast and
 * schedules a reset on the main thread 2000 ms later. A second press before that reset finishes
 * the activity. The flag, the one reused toast and the pending reset runnable are shared between
 * handleKeyEvent and the runnable.
 */
package com.bellanix.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.bellanix.R;

public class BackPressExitHelper {

    private final Activity activity;

    private boolean backPressed;
    private Handler handler;
    private Toast exitToast;

    /**
     * Runs only when no second press came within 2000 ms; clears the flag and hides the prompt so
     * the next press starts over.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            backPressed = false;
            if (exitToast != null) {
                exitToast.cancel();
            }
        }
    };

    public BackPressExitHelper(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true for every back key so the caller can treat it as consumed, and false for any
     * other key code.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressed) {
                // Dropping the pending reset stops it from running against an activity that is
                // already finishing.
                handler.removeCallbacks(resetRunnable);
                if (exitToast != null) {
                    exitToast.cancel();
                }
                activity.finish();
                return true;
            } else {
                backPressed = true;
                if (exitToast == null) {
                    exitToast = Toast.makeText(activity, "再按一次返回退出"
                            + activity.getResources().getString(R.string.app_name), Toast.LENGTH_SHORT);
                }
                exitToast.show();
                handler.postDelayed(resetRunnable, 2000);
                return true;
            }
        }
        return false;
    }
}
