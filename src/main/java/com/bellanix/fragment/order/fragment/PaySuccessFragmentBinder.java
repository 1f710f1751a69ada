/*
 * Connects a PaySuccessFragment's layout to its fields, and sends clicks on the order, buy and
 * left buttons to the fragment's one OnClick method. The constructor finds each view in source
 * through the Finder, which throws if an id is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can later remove their listeners. unbind may run only once: it
 * nulls the fragment's three fields, detaches the listeners and drops the target.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class PaySuccessFragmentBinder<T extends PaySuccessFragment> implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  protected T target;

  private View btnOrderView;

  private View btnBuyView;

  private View leftBtnView;

  public PaySuccessFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'OnClick'");
    target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'OnClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The left button is clickable but has no fragment field, so only leftBtnView holds it.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, whose view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOrder = null;
    target.btnBuy = null;
    target.titleText = null;

    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
