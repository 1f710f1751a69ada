/*
 * Stores string values as UTF-8 files named by key under files/cache, through one instance per
 * application context. readFile and writeFile are synchronized on that instance, so calls through
 * it do not interleave. getString and putString are key-value aliases for them. Missing files and
 * I/O errors both read as empty strings, and write failures are only logged.
 */
package com.bellanix.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 以文件保存字符串缓存（key 即文件名），放在应用的 files/cache 目录下
 */
public class FileCacheManager {

    private static volatile FileCacheManager instance = null;

    private Context context;
    private File cacheDir;

    private FileCacheManager(Context context) {
        this.context = context;
        // The directory itself is created on the first write.
        cacheDir = new File(context.getFilesDir(), "cache");
    }

    public static FileCacheManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            synchronized (FileCacheManager.class) {
                if (instance == null || instance.context != appContext) {
                    instance = new FileCacheManager(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * 读取缓存，没有时返回 ""
     */
    public synchronized String readFile(String fileName) {
        File file = new File(cacheDir, fileName);
        // A missing entry and a stored empty string both read back as "".
        if (!file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.log("read cache failed: " + e.getMessage());
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    public synchronized void writeFile(String fileName, String content) {
        if (!cacheDir.exists()) {
            // If mkdirs fails, the FileOutputStream below throws and the write is only logged.
            cacheDir.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(cacheDir, fileName));
            // Null is stored as an empty file; existing content is replaced, since the stream is
            // not opened for appending.
            out.write((content == null ? "" : content).getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtil.log("write cache failed: " + e.getMessage());
        } finally {
            closeQuietly(out);
        }
    }

    public String getString(String key) {
        return readFile(key);
    }

    public void putString(String key, String value) {
        writeFile(key, value);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
