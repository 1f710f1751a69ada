/*
 * Renders text as a QR code bitmap with zxing. It encodes with UTF-8, the highest error-correction
 * level and a one-module margin, then copies the bit matrix into black and white ARGB pixels. It
 * can also draw a logo over the centre and write the result as a PNG file. createQrCodeBitmap
 * takes the same arguments and just calls createQrCode.
 */
package com.bellanix.Zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QrCodeEncoder {

    /**
     * @param content  二维码内容
     * @param width    宽（px）
     * @param height   高（px）
     * @param logo     画在中间的图标，可为 null
     * @param filePath 不为空时把二维码以 PNG 保存到此路径
     * @return 二维码图片，内容为空或生成失败时为 null
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo, String filePath) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 中间放图标会挡住一部分，用最高容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // MARGIN counts quiet-zone modules, not pixels; the writer scales the modules to fit the
        // width and height.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // All width*height ints are held at once, so a 1000x1000 code allocates one million
        // entries, about 4 MB, before the bitmap itself.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) sits at y*width + x, which matches the stride of
                // width passed to setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // 图标占二维码的 1/5
            int logoWidth = width / 5;
            int logoHeight = height / 5;
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        if (!TextUtils.isEmpty(filePath)) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(filePath);
                // A write failure is printed and skipped; the bitmap is still returned.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return bitmap;
    }

    public static Bitmap createQrCodeBitmap(String content, int width, int height, Bitmap logo, String filePath) {
        return createQrCode(content, width, height, logo, filePath);
    }
}
