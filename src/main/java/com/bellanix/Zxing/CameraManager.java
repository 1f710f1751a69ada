/*
 * Wraps one android.hardware.Camera for the scan screen. openDriver opens it and binds it to a
 * surface, startPreview and stopPreview switch frames on and off, and requestPreviewFrame hands at
 * most one frame to a Handler per call. Call openDriver before the rest, because the other methods
 * do nothing, or return null, while no camera is open. The instance lock guards all methods except
 * the preview callback, which reads and clears previewHandler. closeDriver stops the preview,
 * releases the camera and drops the cached framing rectangle, so the rectangle is rebuilt after
 * the next open.
 */
package com.bellanix.Zxing;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 摄像头管理：打开/关闭、预览取帧、闪光灯
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;
    private Rect framingRect;
    private Handler previewHandler;
    private int previewMessage;

    // 预览帧回调：每次请求只送出一帧
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler = previewHandler;
            if (handler != null) {
                previewHandler = null;
                handler.obtainMessage(previewMessage, previewSize.width, previewSize.height, data).sendToTarget();
            }
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开摄像头
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        // Read once per open; the preview callback uses it to fill arg1 and arg2.
        previewSize = camera.getParameters().getPreviewSize();
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Clearing the handler means a pending one-shot callback sends nothing.
            previewHandler = null;
            previewing = false;
        }
    }

    /**
     * 取下一帧预览画面，送给 handler 的 message 消息（arg1 宽，arg2 高，obj 为 Y 数据）
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * 取景框：屏幕中间的正方形，摄像头未打开时为 null
     */
    public synchronized Rect getFramingRect() {
        if (camera == null) {
            return null;
        }
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The side is five eighths of the shorter screen edge, centred. On a 1080x1920 screen
            // that gives 675, with left 202 and top 622.
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    public synchronized void setTorch(boolean newSetting) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void turnOnFlashlight() {
        setTorch(true);
    }

    public void turnOffFlashlight() {
        setTorch(false);
    }
}
