/* Stand-in for UMeng share's com.umeng.socialize.UMShareAPI: a plain share service; no share or
 * sign-in screen of another app answers, so activity results carry nothing for it. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
