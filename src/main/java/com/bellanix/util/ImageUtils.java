/*
 * Draws an image file, stretched over the whole background, into a new mutable ARGB_8888 copy of
 * it. When the file is missing or cannot be decoded, the background itself is returned.
 */
package com.bellanix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;

/**
 * 图片合成
 */
public class ImageUtils {

    /**
     * 把 path 处保存的图片画到背景图上，返回合成后的图；path 处没有图片时返回背景图
     */
    public static Bitmap composeBitmap(String path, Bitmap background) {
        if (path == null || !new File(path).isFile()) {
            return background;
        }
        Bitmap foreground = BitmapFactory.decodeFile(path);
        if (foreground == null) {
            return background;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // A null source rect and a full-size destination rect scale the foreground to the
        // background's size, ignoring aspect ratio.
        canvas.drawBitmap(foreground, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        // The foreground is freed once drawn; the background passed in is left unchanged.
        foreground.recycle();
        return result;
    }
}
