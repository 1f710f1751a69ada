/*
 * Keeps one optional result listener that sendResult forwards to, and one tracked loading dialog.
 * The name getters all resolve to the runtime class's simple name, so each subclass gets its own.
 * dispatchResult and notifyResult are aliases for sendResult, and dismissLoading is an alias for
 * hideLoading.
 */
package com.bellanix.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 对话框 Fragment 的基类：结果回调和加载框
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private FragmentResultListener resultListener;
    private LoadingDialog progressDialog;

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public String getDialogTag() {
        return getFragmentTag();
    }

    public String getFragmentName() {
        return getFragmentTag();
    }

    /**
     * The default is no title; subclasses override this to supply one.
     */
    public String getTitle() {
        return null;
    }

    public void setResultListener(FragmentResultListener listener) {
        this.resultListener = listener;
    }

    public void setFragmentResultListener(FragmentResultListener listener) {
        setResultListener(listener);
    }

    public void sendResult(String tag, Bundle data) {
        // With no listener set, the result is dropped silently.
        if (resultListener != null) {
            resultListener.onFragmentResult(tag, data);
        }
    }

    public void dispatchResult(String tag, Bundle data) {
        sendResult(tag, data);
    }

    public void notifyResult(String tag, Bundle data) {
        sendResult(tag, data);
    }

    public void showLoading(String message) {
        // Any current dialog is hidden first, so only the newest one is on screen and tracked.
        hideLoading();
        progressDialog = new LoadingDialog.Builder(getActivity()).setMessage(message).build();
        progressDialog.show();
    }

    public void hideLoading() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }
}
