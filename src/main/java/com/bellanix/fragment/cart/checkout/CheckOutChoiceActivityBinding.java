/*
 * Connects CheckOutChoiceActivity's title and three click targets, left_btn, btn_alipay and
 * btn_wxpay, to the activity's OnClick method (capital O, unlike the onClick used by the other
 * bindings here). Only the title becomes a field. The three clickable views are held only in this
 * binding, so unbind can detach their listeners.
 */
package com.bellanix.fragment.cart.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CheckOutChoiceActivityBinding<T extends CheckOutChoiceActivity> implements Unbinder {
  protected T target;

  private View leftBtnView;

  private View btnAlipayView;

  private View btnWxpayView;

  public CheckOutChoiceActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description names only the method because no target field receives these views. Missing
    // ids still throw.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_alipay, "method 'OnClick'");
    btnAlipayView = view;
    // Both pay buttons lead to the same OnClick, so the activity has to branch on clickedView to
    // know which was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wxpay, "method 'OnClick'");
    btnWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;

    // Without these removals, a click after unbind would still call OnClick on the captured
    // target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    btnAlipayView.setOnClickListener(null);
    btnAlipayView = null;
    btnWxpayView.setOnClickListener(null);
    btnWxpayView = null;

    this.target = null;
  }
}
