/*
 * Connects a PayFailedFragment's layout to its fields, and sends clicks on the order, right and
 * left buttons to the fragment's one OnClick method, which tells the buttons apart by the View it
 * receives. The constructor finds each view in source through the Finder. It keeps the three
 * clickable views so that unbind can detach their listeners later. unbind works once and then
 * clears the fragment's fields, the listeners and the target, in that order.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class PayFailedFragmentBinder<T extends PayFailedFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener, since the fragment's field is cleared
   * first.
   */
  private View btnOrderView;

  private View rightBtnView;

  private View leftBtnView;

  public PayFailedFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the description string names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'OnClick'");
    target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'OnClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The left button has only a click handler and no fragment field, so this holder is the only
    // reference kept to it.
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
    // A second call fails here, before the view fields below, which are null by then, are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOrder = null;
    target.titleText = null;
    target.rightBtn = null;

    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
