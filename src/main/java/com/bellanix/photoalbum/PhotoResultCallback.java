/*
 * Results of a camera or gallery pick: a returned bitmap, the saved file path, or an error
 * message.
 */
package com.bellanix.photoalbum;

import android.graphics.Bitmap;

/**
 * 拍照 / 相册选图的结果
 */
public interface PhotoResultCallback {

    void onBitmap(Bitmap bitmap);

    void onPhotoPath(String path);

    void onError(String message);
}
