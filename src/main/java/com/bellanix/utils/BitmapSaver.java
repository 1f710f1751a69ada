/*
 * Loads an image file downscaled by a power-of-two sample size and writes bitmaps out as JPEG at
 * quality 90. compress reads only the image bounds first, then decodes the pixels once at the
 * chosen scale.
 */
package com.bellanix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与保存
 */
public class BitmapSaver {

    /**
     * 按 2 的倍数缩小读入图片，直到宽高都不超过 maxSize（px）
     */
    public Bitmap compress(String filePath, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Example: a 3000x2000 image with maxSize 1000 tries 1, 2 and 4, and stops at 4 for a
        // 750x500 result.
        while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 以 JPEG 保存到 path
     */
    public void save(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }
}
