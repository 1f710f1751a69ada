/*
 * Starts either the camera or the gallery picker from a fragment; handleResult then turns the
 * returned Intent into an image file in the app cache dir. A picked image's content Uri is
 * streamed into that file. A camera or crop result is the Bitmap in extra "data", which goes to
 * onBitmap and is then saved with BitmapSaver. Every call to handleResult ends with exactly one of
 * onPhotoPath or onError.
 */
package com.bellanix.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.bellanix.utils.BitmapSaver;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打开相机拍照或相册选图，并把结果存成应用缓存目录里的图片文件。
 * 拍照不指定输出文件，相机把照片放在返回的 Intent 里（extra "data"），裁剪结果也是这样返回。
 */
public class PhotoPickerLauncher {

    /**
     * Only this request code opens the camera; launch treats every other code as a gallery pick.
     */
    private static final int REQUEST_TAKE_PHOTO = 12323;

    public static void launch(Fragment fragment, int requestCode) {
        Intent intent;
        if (requestCode == REQUEST_TAKE_PHOTO) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * @param crop data 是否是裁剪返回的结果（图片在 extra "data" 里）
     */
    public static void handleResult(Activity activity, int requestCode, Intent data, boolean crop, PhotoResultCallback callback) {
        if (data == null) {
            callback.onError("没有获取到图片");
            return;
        }
        // A fresh timestamped name in the cache dir, used by both branches below.
        File file = new File(activity.getCacheDir(), BitmapUtils.createImageFileName());
        Uri uri = data.getData();
        // With crop true the Uri is ignored even when present, and the image is taken from the
        // extras instead.
        if (!crop && uri != null) {
            // 相册选图：把图片复制到缓存目录
            InputStream in = null;
            OutputStream out = null;
            try {
                in = activity.getContentResolver().openInputStream(uri);
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (Exception e) {
                callback.onError("读取图片失败");
                // The finally block still closes both streams before this return completes.
                return;
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
            callback.onPhotoPath(file.getAbsolutePath());
            return;
        }
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            callback.onError("没有获取到图片");
            return;
        }
        // onBitmap fires before saving, so the caller gets the bitmap even when the save then
        // fails and onError follows.
        callback.onBitmap(bitmap);
        try {
            new BitmapSaver().save(bitmap, file.getAbsolutePath());
        } catch (IOException e) {
            callback.onError("保存图片失败");
            return;
        }
        callback.onPhotoPath(file.getAbsolutePath());
    }

    /**
     * A null stream, left by a failed open, is skipped, and close failures are ignored.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
