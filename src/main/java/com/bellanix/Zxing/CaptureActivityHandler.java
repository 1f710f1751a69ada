/*
 * Runs the scan loop on the UI thread. It starts the DecodeThread and asks CameraManager for one
 * preview frame addressed to that thread; on DECODE_FAILED it asks for another, so frames are
 * decoded one at a time. On DECODE_SUCCEEDED it hands the Result to the host and stops asking
 * until a restart_preview message arrives. The state field gates restarts: restartPreviewAndDecode
 * acts only from SUCCESS, and quitSynchronously moves to DONE before it stops the camera and the
 * thread.
 */
package com.bellanix.Zxing;

import android.os.Handler;
import android.os.Message;

import com.bellanix.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.Map;

/**
 * 扫码页的消息处理：取帧、解码成功/失败、重新预览
 */
public final class CaptureActivityHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    static final int QUIT = 4;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ScanActivityHost activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    public CaptureActivityHandler(ScanActivityHost activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet,
                                  CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its check and
        // request the first frame.
        state = State.SUCCESS;
        // 开始预览和解码
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            state = State.SUCCESS;
            // Setting SUCCESS is what lets a later restart_preview message request frames again. A
            // null bitmap and a scale of 1.0 are passed on.
            activity.handleDecode((Result) message.obj, null, 1.0f);
        } else if (message.what == DECODE_FAILED) {
            // 这一帧没有识别出来，再取一帧
            state = State.PREVIEW;
            // getHandler may block until the decode thread has built its handler.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            // Wait at most half a second; should be enough time, and onPause() will timeout quickly
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Be absolutely sure we don't send any queued up messages
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
            activity.drawViewfinder();
        }
    }
}
