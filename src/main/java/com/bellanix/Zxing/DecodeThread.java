/*
 * Owns a looper thread that turns raw preview frames into zxing Results. The constructor merges
 * the hints once into a reusable MultiFormatReader. run() builds the thread's Handler and then
 * opens a latch, and getHandler() waits on that latch before returning the handler. Each DECODE
 * message runs decode(), which replies to the host's handler with DECODE_SUCCEEDED and the Result,
 * or with DECODE_FAILED; QUIT ends the looper and so the thread.
 */
package com.bellanix.Zxing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：收到预览帧后用 zxing 识别条码/二维码，结果发回扫码页的 handler
 */
final class DecodeThread extends Thread {

    private final ScanActivityHost activity;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(ScanActivityHost activity, Collection<BarcodeFormat> decodeFormats,
                 Map<DecodeHintType, ?> baseHints, String characterSet) {
        this.activity = activity;
        // A fresh EnumMap, so the caller's baseHints map is left untouched when formats and
        // charset are added.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // 没有指定格式时识别所有格式
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        multiFormatReader.setHints(hints);
    }

    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue?
        }
        return handler;
    }

    @Override
    public void run() {
        // prepare must come before new Handler(), which binds to the current thread's looper.
        Looper.prepare();
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == CaptureActivityHandler.DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == CaptureActivityHandler.QUIT) {
                    Looper.myLooper().quit();
                }
            }
        };
        // Counted down only after handler is assigned, which releases any caller waiting in
        // getHandler().
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        try {
            // Reads the frame as a luminance source of the full width and height, with no crop and
            // no horizontal flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // 这一帧里没有可识别的码
        } finally {
            // reset runs even after a ReaderException, so the next frame starts with clean reader
            // state.
            multiFormatReader.reset();
        }
        Handler activityHandler = activity.getHandler();
        // With no host handler the result is dropped and no further frame is requested, since only
        // a DECODE_FAILED reply leads to the next request.
        if (activityHandler != null) {
            if (rawResult != null) {
                Message.obtain(activityHandler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult).sendToTarget();
            } else {
                Message.obtain(activityHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
            }
        }
    }
}
