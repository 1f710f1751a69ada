/*
 * Callback that reports a failure with a code and message, and a retry request.
 */
package com.bellanix.fragment.home.callback;

public interface NaviCallback {

    void onFailure(int code, String msg);

    void onRetry();

}
