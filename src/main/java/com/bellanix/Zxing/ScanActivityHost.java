/*
 * Lets CaptureActivityHandler and DecodeThread reach the scan screen without a concrete class.
 * Results go to handleDecode, redraws to drawViewfinder, and decode replies to getHandler().
 */
package com.bellanix.Zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

/**
 * 扫码页提供给 CaptureActivityHandler / DecodeThread 的接口
 */
public interface ScanActivityHost {

    void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    ViewfinderView getViewfinderView();

    Context getHostContext();

    Handler getHandler();

    void drawViewfinder();

    void returnResult(Intent intent);

    void launchIntent(Intent intent);

    CameraManager getCameraManager();
}
