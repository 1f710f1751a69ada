/*
 * Connects a UserSettingActivity to its layout. btn_bottom is stored as a Button in btnBottom. It
 * and five other required views, head_Layout, info_Layout, left_btn, password_Layout and
 * address_Layout, all send clicks to the activity's single onClick(View), which receives the
 * clicked view to tell them apart. Each clickable view is also kept in a private field so unbind
 * can detach its listener. Clicks go through DebouncingOnClickListener, so a rapid second tap is
 * dropped instead of calling onClick twice.
 */
package com.bellanix.fragment.more;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  protected T target;

  /**
   * These private references exist only so unbind can remove the click listeners; of the six, only
   * btnBottom is exposed to the activity.
   */
  private View btnBottomView;

  private View headLayoutView;

  private View infoLayoutView;

  private View leftBtnView;

  private View passwordLayoutView;

  private View addressLayoutView;

  public UserSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field, through castView, which fails if it
    // is not a Button, and for the listener.
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five ids are bound for clicks only, with no activity field; a missing one
    // still throws during construction.
    view = finder.findRequiredView(source, R.id.head_Layout, "method 'onClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_Layout, "method 'onClick'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_Layout, "method 'onClick'");
    passwordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_Layout, "method 'onClick'");
    addressLayoutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBottom = null;

    // Listeners are set to null before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    passwordLayoutView.setOnClickListener(null);
    passwordLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;

    this.target = null;
  }
}
