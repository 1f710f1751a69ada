/*
 * Decodes image files at a power-of-two sample size, centre-crops them into thumbnails, and makes
 * timestamped JPEG names for saved photos.
 */
package com.bellanix.photoalbum;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片读取与文件命名
 */
public class BitmapUtils {

    /**
     * 保存到相册的图片目录
     */
    public static final File dir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bellanix");

    /**
     * 按时间生成的图片文件名
     */
    public static String createImageFileName() {
        // The pattern goes down to milliseconds, so calls within the same second still get
        // different names; calls in the same millisecond get the same one.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }

    public static String createFileName() {
        return createImageFileName();
    }

    public static String getFileName() {
        return createImageFileName();
    }

    /**
     * 按目标宽高缩小读入图片，读不到时返回 null
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // First pass: only the bounds are read into options, no pixels are allocated.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while both halved dimensions still reach the target. For a
        // 4000x3000 file and a 1000x750 target it goes to 2, then 4, and stops because 4000/8 =
        // 500 is below 1000, so the second pass decodes 1000x750. Width and height must be
        // positive for the loop to stop.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 居中裁成 width x height 的缩略图，读不到时返回 null
     */
    public static Bitmap getThumbnail(String path, int width, int height) {
        Bitmap bitmap = decodeBitmap(path, width, height);
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT frees the decoded bitmap, so only the returned thumbnail stays
        // usable.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
