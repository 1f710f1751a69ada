/*
 * Page fragments stack through commit, which names each fragment and its back-stack entry tag +
 * "-" + idTag, so goBack can later pop by that name. Results go through a single listener that
 * every send alias forwards to, and one loading dialog is tracked at a time. onVisible runs from
 * onResume when the visible hint is true, and from setUserVisibleHint(true) when the page is
 * already resumed. The first such call for a view starts the loadData chain, and every call ends
 * in onFragmentShow. Many public methods are plain aliases of one another.
 */
package com.bellanix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 所有页面 Fragment 的基类：页面栈、结果回调、加载框和页面可见时的回调
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 返回键的处理方式，TYPE_IGNORE 表示页面自己已处理
     */
    public enum ON_BACK_TYPE {
        TYPE_NORMAL, TYPE_IGNORE
    }

    // 页面标签：添加页面、回调结果和网络请求都用它
    public final String fragmentTag = getClass().getSimpleName();
    /**
     * Every alias here holds the same string. fragmentTag is set at construction from the runtime
     * class, so a subclass Foo gets "Foo", not "BaseFragment".
     */
    public final String tag = fragmentTag;
    public final String requestTag = fragmentTag;
    public final String pageTag = fragmentTag;
    public final String FRAGMENT_TAG = fragmentTag;
    public final String TAG = fragmentTag;
    public final String requestCode = fragmentTag;

    private FragmentResultListener resultListener;
    private LoadingDialog progressDialog;
    /**
     * True from the first onVisible until onDestroyView.
     */
    private boolean dataLoaded;

    public String getFragmentTag() {
        return fragmentTag;
    }

    public String getFragmentName() {
        return getFragmentTag();
    }

    public String getRequestTag() {
        return requestTag;
    }

    public String getPageName() {
        return getFragmentTag();
    }

    /* ---------------- 结果回调 ---------------- */

    public void setResultListener(FragmentResultListener listener) {
        this.resultListener = listener;
    }

    public void setOnFragmentResultListener(FragmentResultListener listener) {
        setResultListener(listener);
    }

    public void setCallback(FragmentResultListener listener) {
        setResultListener(listener);
    }

    public void sendResult(String tag, Bundle data) {
        // With no listener set, the result is dropped.
        if (resultListener != null) {
            resultListener.onFragmentResult(tag, data);
        }
    }

    public void notifyResult(String tag, Bundle data) {
        sendResult(tag, data);
    }

    public void deliverResult(String tag, Bundle data) {
        sendResult(tag, data);
    }

    public void setFragmentResult(String tag, Bundle data) {
        sendResult(tag, data);
    }

    /* ---------------- 页面栈 ---------------- */

    /**
     * 容器在本页面的布局里时加为子页面，否则加到本页面所在的页面栈
     */
    public void addFragment(int container, Fragment fragment, String tag, String idTag) {
        View view = getView();
        // If container is inside this page's own view, or the view does not exist yet, the child
        // manager is used. Otherwise the manager holding this page is used.
        FragmentManager manager = (view == null || view.findViewById(container) != null)
                ? getChildFragmentManager() : getFragmentManager();
        // Tag "Detail" with idTag "7" becomes "Detail-7", which commit uses both as the fragment
        // tag and as the back-stack name.
        commit(manager, container, fragment, tag + "-" + idTag, false);
    }

    /**
     * 换成下一页（返回时本页面重建，onResume 里刷新显示）
     */
    public void pushFragment(int container, Fragment fragment, String tag, String idTag) {
        View view = getView();
        // The manager is chosen the same way as in addFragment; this method differs only in
        // passing replace=true to commit.
        FragmentManager manager = (view == null || view.findViewById(container) != null)
                ? getChildFragmentManager() : getFragmentManager();
        commit(manager, container, fragment, tag + "-" + idTag, true);
    }

    public void addChildFragment(int container, Fragment fragment, String tag, String idTag) {
        // This always uses the child manager, wherever container is.
        commit(getChildFragmentManager(), container, fragment, tag + "-" + idTag, false);
    }

    public void replaceChildFragment(int container, Fragment fragment, String tag, String idTag) {
        commit(getChildFragmentManager(), container, fragment, tag + "-" + idTag, true);
    }

    private void commit(FragmentManager manager, int container, Fragment fragment, String tag, boolean replace) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Replace removes whatever fragments the container holds before adding, while add stacks
        // the new one on top of them.
        if (replace) {
            transaction.replace(container, fragment, tag);
        } else {
            transaction.add(container, fragment, tag);
        }
        // The back-stack entry is named after the fragment tag, and goBack relies on this to pop
        // to this exact entry.
        transaction.addToBackStack(tag);
        // This commits even after state is saved instead of throwing, but the transaction can then
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // The transaction runs now, so the new fragment is attached when this method returns.
        manager.executePendingTransactions();
    }

    public void removeFragment(Fragment fragment) {
        // This uses the manager that holds the fragment, not this page's manager. No back-stack
        // entry is added, so back does not restore the fragment.
        FragmentManager manager = fragment.getFragmentManager();
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * 关闭本页面（连同它上面的页面）
     */
    public void goBack() {
        // getTag() is the tag this page was added with, for example "Detail-7", which commit also
        // used as the back-stack name. INCLUSIVE pops that entry and everything above it. If no
        // entry has that name, nothing is popped.
        getFragmentManager().popBackStackImmediate(getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void popBack() {
        goBack();
    }

    public void closeFragment() {
        goBack();
    }

    public void closeSelf() {
        goBack();
    }

    /* ---------------- 返回键 ---------------- */

    public ON_BACK_TYPE getOnBackType() {
        return onBackPressedType();
    }

    public ON_BACK_TYPE onBackPressedType() {
        // The default lets normal back handling run. getOnBackType only forwards here, so
        // subclasses override this method.
        return ON_BACK_TYPE.TYPE_NORMAL;
    }

    /**
     * 有子页面时关闭最上面的子页面
     */
    public boolean handleBackPressed() {
        FragmentManager manager = getChildFragmentManager();
        // Returns false when there is no child entry, leaving the press to the caller.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
            return true;
        }
        return false;
    }

    /* ---------------- 页面可见 ---------------- */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check skips pages marked visible before they resume; onResume picks that
        // case up later.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true, so a page outside a pager gets onVisible on every
        // resume.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    /**
     * 每次页面对用户可见时调用，第一次时先加载数据
     */
    public void onVisible() {
        if (!dataLoaded) {
            // The flag is set before loadData, so a call back into onVisible from inside loadData
            // does not load again.
            dataLoaded = true;
            loadData();
        }
        // This runs on every visible event, and on the first one it runs after loadData.
        onFragmentShow();
    }

    public void onFragmentShow() {
    }

    /**
     * 页面第一次可见时加载数据（视图重建后再来一次）
     */
    public void loadData() {
        // By default, loadData calls initData, which calls onFragmentReady, then onTabShown, then
        // onLoginSuccess, and onLoginSuccess does nothing. Overriding any step without calling
        // super stops the chain at that step.
        initData();
    }

    public void initData() {
        onFragmentReady();
    }

    public void onFragmentReady() {
        onTabShown();
    }

    public void onTabShown() {
        onLoginSuccess();
    }

    public void onLoginSuccess() {
    }

    /* ---------------- 加载框 ---------------- */

    public void showLoading(String message) {
        // Only one dialog is tracked, so the old one is dismissed before the field is overwritten.
        dismissLoading();
        // The dialog is built from getActivity(), so the page must be attached when this is
        // called.
        progressDialog = new LoadingDialog.Builder(getActivity()).setMessage(message).build();
        progressDialog.show();
    }

    public void dismissLoading() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void hideProgress() {
        dismissLoading();
    }

    public void dismissProgress() {
        dismissLoading();
    }

    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void hideKeyboard() {
        // peekDecorView returns null before the window's decor view exists, and in that case
        // nothing is hidden.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
