/*
 * Base activity that gives subclasses progress dialogs, keyboard hiding and fragment transactions
 * that finish before they return. It also ties the activity to push-message updates. Each resume
 * registers it with PushManager and passes the current unread count to onItemRemoved. On destroy
 * it cancels requests tagged with the subclass's getPageName and unregisters. The message-list and
 * search callbacks start their activities; the other push callbacks are empty for subclasses to
 * override.
 */
package com.bellanix.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bellanix.api.PushManager;
import com.bellanix.fragment.search.SearchActivity;
import com.bellanix.image.RequestManager;
import com.bellanix.push.MessageItemCallback;
import com.bellanix.push.MessageListActivity;
import com.bellanix.view.widget.titlebar.MessageListener;

public abstract class MessageBaseActivity extends FragmentActivity implements MessageItemCallback, MessageListener {

    /**
     * Holds only the dialog from the latest show call, which is the only one dismissProgress can
     * reach.
     */
    private LoadingDialog progressDialog;
    public LoadingDialog.Builder dialogBuilder;
    /**
     * Created during field initialization, so the back-to-exit logic is bound to this activity
     * from construction.
     */
    public BackPressExitHelper exitHelper = new BackPressExitHelper(this);


    /**
     * Each call builds a fresh dialog from the shared builder and overwrites progressDialog.
     * Dismissing it by any path calls RequestManager's cancelAll with a null tag.
     */
    public void showProgress(String string) {
        if (null == dialogBuilder) {
            dialogBuilder = new LoadingDialog.Builder(this);
        }
        dialogBuilder.setMessage(string);
        progressDialog = dialogBuilder.build();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RequestManager.getInstance().cancelAll(null);
            }
        });
        progressDialog.show();
    }

    /**
     * Works like showProgress, except that can decides whether the back key may cancel the dialog.
     */
    public void showCancelableProgress(String string, boolean can) {
        if (null == dialogBuilder) {
            dialogBuilder = new LoadingDialog.Builder(this);
        }
        dialogBuilder.setMessage(string);
        progressDialog = dialogBuilder.build();
        progressDialog.setCancelable(can);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RequestManager.getInstance().cancelAll(null);
            }
        });
        progressDialog.show();
    }

    /**
     * The isShowing check makes repeat calls, and calls before any show, do nothing.
     */
    public void dismissProgress() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    public void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists; in that case there is no
        // window token and nothing is hidden.
        View v = MessageBaseActivity.this.getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void replaceFragment(int container, Fragment fragment, String tag, String idTag) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment tag and the back-stack name are both tag-idTag. For example, tag detail and
        // idTag 42 give detail-42, so one screen type can be stacked under distinct names.
        tag = tag + "-" + idTag;
        transaction.replace(container, fragment, tag);
        transaction.addToBackStack(tag);
        // commitAllowingStateLoss allows the commit after state is saved.
        // executePendingTransactions then applies it at once, so the fragment is in place when the
        // method returns; the other helpers below follow the same pattern.
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * Like replaceFragment, but with no tag and no back-stack entry, so back does not return to
     * the replaced fragment.
     */
    public void replaceFragmentNoStack(int container, Fragment fragment) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(container, fragment);
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void removeFragment(Fragment fragment) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void hideFragment(Fragment fragment) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void showFragment(Fragment fragment) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public Fragment getTopFragment() {
        FragmentManager manager = this.getSupportFragmentManager();
        if (manager.getFragments() != null && manager.getFragments().size() > 0) {
            // Returns the last entry of the manager's fragment list, or null when that list is
            // null or empty.
            return manager.getFragments().get(manager.getFragments().size() - 1);
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushManager.getInstance().addListener(MessageBaseActivity.this);
        // onItemRemoved comes from MessageItemCallback and is left to subclasses; calling it here
        // hands them the current unread count on every resume.
        onItemRemoved(PushManager.getInstance().getUnreadCount());
    }


    @Override
    protected void onDestroy() {
        // Requests tagged with this page's name are cancelled before the listener is removed.
        RequestManager.getInstance().cancelAll(getPageName());
        PushManager.getInstance().removeListener(MessageBaseActivity.this);
        super.onDestroy();
    }

    @Override
    public void onUnreadCountChanged(int count) {
    }

    @Override
    public void onMessageEmpty() {
    }

    @Override
    public void openMessageList() {
        startActivity(new Intent(MessageBaseActivity.this, MessageListActivity.class));
    }

    @Override
    public void openSearch() {
        startActivity(new Intent(MessageBaseActivity.this, SearchActivity.class));
    }

    @Override
    public void onListEmpty() {
    }

    /**
     * The returned name is the tag used to cancel this page's requests in onDestroy.
     */
    public abstract String getPageName();
}
