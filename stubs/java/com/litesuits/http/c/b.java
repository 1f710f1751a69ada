/* Stand-in for lite-http 3's HttpListener (obfuscated to com.litesuits.http.c.b). */
package com.litesuits.http.c;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.a_2;

public abstract class b<T> {
    private final boolean runOnUiThread;
    private final boolean uploadingNotify;

    /**
     * readingNotify is ignored in this stub, unlike lite-http's HttpListener, which stores it.
     */
    public b(boolean runOnUiThread, boolean readingNotify, boolean uploadingNotify) {
        this.runOnUiThread = runOnUiThread;
        this.uploadingNotify = uploadingNotify;
    }

    public boolean isRunOnUiThread() {
        return runOnUiThread;
    }

    public boolean isUploadingNotify() {
        return uploadingNotify;
    }

    /** onSuccess. */
    public void a(T data, com.litesuits.http.f.b<T> response) {
    }

    /** onFailure. */
    public void a(HttpException e, com.litesuits.http.f.b<T> response) {
    }

    /** onUploading: len of total bytes sent. */
    public void a(a_2<T> request, long total, long len) {
    }
}
