/*
 * Callbacks a login flow calls with its outcome, success or failure.
 */
package com.bellanix.login.callback;

public interface LoginCallback {
    void onSuccess();
    void onFailure();
}
