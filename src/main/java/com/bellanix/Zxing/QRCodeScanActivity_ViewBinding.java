/*
 * Binds the scan screen's views into fields of a QRCodeScanActivity. Clicks on the history, menu,
 * left and lights buttons go to its onClick, each through a debouncing listener. The four
 * clickable views are also kept here so unbind() can detach their listeners. unbind() nulls the
 * target's fields and this binding's references, and throws if called a second time.
 */
package com.bellanix.Zxing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class QRCodeScanActivity_ViewBinding<T extends QRCodeScanActivity> implements Unbinder {
  protected T target;

  private View rightHistoryBtnView;

  private View rightMenuBtnView;

  private View leftBtnView;

  private View lightsBtnView;

  /**
   * Required lookups expect every listed id to be present in source; the quoted description names
   * the field and method in any error.
   */
  public QRCodeScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.txtResult = finder.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_history_btn, "field 'rightHistoryBtn' and method 'onClick'");
    target.rightHistoryBtn = finder.castView(view, R.id.right_history_btn, "field 'rightHistoryBtn'", ImageView.class);
    rightHistoryBtnView = view;
    // The debouncing listener ignores a click that follows another too closely, so quick repeated
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_menu_btn, "field 'rightMenuBtn' and method 'onClick'");
    target.rightMenuBtn = finder.castView(view, R.id.right_menu_btn, "field 'rightMenuBtn'", ImageView.class);
    rightMenuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lights_btn, "field 'lightsBtn' and method 'onClick'");
    target.lightsBtn = finder.castView(view, R.id.lights_btn, "field 'lightsBtn'", ImageView.class);
    lightsBtnView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtResult = null;
    target.rightHistoryBtn = null;
    target.rightMenuBtn = null;
    target.leftBtn = null;
    target.lightsBtn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    rightHistoryBtnView.setOnClickListener(null);
    rightHistoryBtnView = null;
    rightMenuBtnView.setOnClickListener(null);
    rightMenuBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    lightsBtnView.setOnClickListener(null);
    lightsBtnView = null;

    this.target = null;
  }
}
