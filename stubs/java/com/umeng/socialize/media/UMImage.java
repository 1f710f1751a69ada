/* Stand-in for UMeng share's com.umeng.socialize.media.UMImage: the picture of a share, by its URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    /**
     * UMeng's UMImage also takes a File, Bitmap, resource id or byte array.
     */
    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
