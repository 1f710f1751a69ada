/*
 * Single-method callback that reports an item error as a code and message.
 */
package com.bellanix.fragment.home.callback;

public interface ItemErrorCallback {

    void onError(int code, String msg);

}
