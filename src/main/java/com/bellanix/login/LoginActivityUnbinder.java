/*
 * Binds a LoginActivity's view fields and click handlers on construction and releases them in
 * unbind. The constructor finds each view in source through the Finder, writes five of them
 * straight into the activity's fields, and routes clicks from six views to the activity's single
 * onClick, which must tell them apart by view id. The six clicked views are also kept here so
 * unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.bellanix.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View rightBtnView;

  private View loginBtnView;

  private View leftBtnView;

  private View weixinIconView;

  private View btnForgetView;

  private View btnQuickLoginView;

  /**
   * Each required lookup fails instead of returning null when the id is missing from source, and
   * the quoted text names the field or method in that failure message.
   */
  public LoginActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phoneEditText = finder.findRequiredViewAsType(source, R.id.phone_EditText, "field 'phoneEditText'", EditText.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password_EditText, "field 'passwordEditText'", EditText.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // One lookup serves both the field cast and the listener, so rightBtn and rightBtnView refer
    // to the same view.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn gets only a click handler; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_icon, "method 'onClick'");
    weixinIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget, "method 'onClick'");
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quick_login, "method 'onClick'");
    btnQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEditText = null;
    target.passwordEditText = null;
    target.titleText = null;
    target.rightBtn = null;
    target.loginBtn = null;

    // Removing each listener drops the anonymous object that holds target, so these views no
    // longer reference the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    weixinIconView.setOnClickListener(null);
    weixinIconView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
    btnQuickLoginView.setOnClickListener(null);
    btnQuickLoginView = null;

    this.target = null;
  }
}
