/*
 * Empties the app's cache directory while keeping the directory itself. clear() passes that path
 * to the static deleteDir, which walks the listing and deletes files, and, when recursive, empties
 * and removes subdirectories depth-first.
 */
package com.bellanix.api;

import com.bellanix.MyApplication;

import java.io.File;

/**
 * 清理应用缓存目录
 */
public class CacheManager {

    private static volatile CacheManager instance = null;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清空应用的缓存目录（图片缓存、压缩后待上传的照片等）
     */
    public void clear() {
        deleteDir(MyApplication.getInstance().getCacheDir().getAbsolutePath(), true);
    }

    /**
     * 删除目录里的文件，目录本身保留
     *
     * @param recursive 是否连子目录一起删除
     */
    public static void deleteDir(String dirPath, boolean recursive) {
        // listFiles returns null when the path is not a directory or cannot be read, so a missing
        // cache dir is a quiet no-op.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // With recursive false, subdirectories and their contents are left untouched; only
                // plain files at this level go.
                if (recursive) {
                    // The child is emptied first because File.delete fails on a non-empty
                    // directory; delete results are not checked.
                    deleteDir(file.getAbsolutePath(), true);
                    file.delete();
                }
            } else {
                file.delete();
            }
        }
    }
}
