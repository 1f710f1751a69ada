/* Stand-in for the camera device (the ZXing sample's CameraManager around android.hardware.Camera):
 * no camera is opened; each preview frame is read from the image file named by the system property
 * "stubs.camera", a binary PGM (P5) whose grey bytes are the frame's Y plane, as a camera delivers it.
 * A frame comes FRAME_INTERVAL_MS after it is asked for, one per request; the torch is a flag. */
package com.bellanix.Zxing;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 摄像头管理：打开/关闭、预览取帧、闪光灯
 */
public class CameraManager {

    private static final String TAG = "CameraManager";
    public static final long FRAME_INTERVAL_MS = 100L;

    private final Context context;
    private final Handler cameraHandler = new Handler(Looper.getMainLooper());
    private File source;
    private boolean previewing;
    private boolean torch;
    private Rect framingRect;
    private Runnable pendingFrame;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开摄像头
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        String path = System.getProperty("stubs.camera");
        if (path == null || !new File(path).isFile()) {
            throw new IOException("No camera: stubs.camera names no image file");
        }
        source = new File(path);
    }

    public synchronized void closeDriver() {
        stopPreview();
        source = null;
        framingRect = null;
    }

    public synchronized void startPreview() {
        previewing = source != null;
    }

    public synchronized void stopPreview() {
        previewing = false;
        if (pendingFrame != null) {
            cameraHandler.removeCallbacks(pendingFrame);
            pendingFrame = null;
        }
    }

    /**
     * 取下一帧预览画面，送给 handler 的 message 消息（arg1 宽，arg2 高，obj 为 Y 数据）
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (!previewing) {
            return;
        }
        pendingFrame = new Runnable() {
            @Override
            public void run() {
                synchronized (CameraManager.this) {
                    pendingFrame = null;
                    if (!previewing) {
                        return;
                    }
                    try {
                        readFrame(handler, message);
                    } catch (IOException e) {
                        Log.w(TAG, "Unreadable frame " + source, e);
                    }
                }
            }
        };
        cameraHandler.postDelayed(pendingFrame, FRAME_INTERVAL_MS);
    }

    private void readFrame(Handler handler, int message) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(source)));
        try {
            if (!"P5".equals(nextToken(in))) {
                throw new IOException("Not a binary PGM image");
            }
            int width = Integer.parseInt(nextToken(in));
            int height = Integer.parseInt(nextToken(in));
            nextToken(in);
            byte[] data = new byte[width * height];
            in.readFully(data);
            handler.obtainMessage(message, width, height, data).sendToTarget();
        } finally {
            in.close();
        }
    }

    // PGM 头部的下一个字段，跳过空白和 # 注释
    private static String nextToken(InputStream in) throws IOException {
        StringBuilder token = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '#') {
                while ((c = in.read()) != -1 && c != '\n') {
                }
            } else if (Character.isWhitespace(c)) {
                if (token.length() > 0) {
                    break;
                }
            } else {
                token.append((char) c);
            }
        }
        return token.toString();
    }

    /**
     * 取景框：屏幕中间的正方形，摄像头未打开时为 null
     */
    public synchronized Rect getFramingRect() {
        if (source == null) {
            return null;
        }
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    public synchronized void setTorch(boolean newSetting) {
        torch = newSetting;
    }

    public void turnOnFlashlight() {
        setTorch(true);
    }

    public void turnOffFlashlight() {
        setTorch(false);
    }
}
