/*
 * Four jobs live here: a loading dialog whose dismissal cancels requests, back-stacked add and
 * replace of fragments, keyboard hiding, and cancelling requests by page name when the activity is
 * destroyed. getPageName defaults to the simple class name, so a subclass that overrides it
 * changes which tag onDestroy cancels. Most show and dismiss methods are aliases of showLoading
 * and dismissLoading.
 */
package com.bellanix.fragment;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bellanix.image.RequestManager;

public abstract class BaseFragmentActivity extends FragmentActivity {

    // 不随页面关闭而取消的请求标签
    public static final String REQUEST_TAG = "BaseFragmentActivity";
    // 首页弹窗请求的标签
    public String popupTag = "popup";

    private LoadingDialog progressDialog;
    /**
     * The builder is created on the first showLoading and reused afterwards; only its message
     * changes between calls.
     */
    public LoadingDialog.Builder dialogBuilder;

    public String getPageName() {
        return getActivityTag();
    }

    public String getActivityTag() {
        return getClass().getSimpleName();
    }

    public void showLoading(String string) {
        if (null == dialogBuilder) {
            dialogBuilder = new LoadingDialog.Builder(this);
        }
        dialogBuilder.setMessage(string);
        progressDialog = dialogBuilder.build();
        // Every dismissal, including one from dismissLoading, calls
        // RequestManager.cancelAll(null).
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RequestManager.getInstance().cancelAll(null);
            }
        });
        progressDialog.show();
    }

    public void dismissLoading() {
        // This acts only while the dialog is showing; a hidden or never-built dialog is left
        // alone.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showProgress(String string) {
        showLoading(string);
    }

    public void dismissProgress() {
        dismissLoading();
    }

    public void hideProgress() {
        dismissLoading();
    }

    public void showLoadingDialog(String string) {
        showLoading(string);
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void showProgressDialog(String string) {
        showLoading(string);
    }

    public void dismissProgressDialog() {
        dismissLoading();
    }

    public void hideSoftKeyboard() {
        View v = BaseFragmentActivity.this.getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void addFragment(int container, Fragment fragment, String tag, String idTag) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Tag "Home" with idTag "1" gives "Home-1", which names both the fragment and its
        // back-stack entry.
        tag = tag + "-" + idTag;
        transaction.add(container, fragment, tag);
        transaction.addToBackStack(tag);
        // This avoids the exception thrown after onSaveInstanceState, and
        // executePendingTransactions applies the change before the method returns.
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void replaceFragment(int container, Fragment fragment, String tag, String idTag) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        tag = tag + "-" + idTag;
        // Whatever is in the container is removed first, and back restores it because the
        // transaction is on the back stack.
        transaction.replace(container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with getPageName() are cancelled before the activity is torn down.
        RequestManager.getInstance().cancelAll(getPageName());
        super.onDestroy();
    }
}
