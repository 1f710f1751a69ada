/*
 * Wires the order-return fragment's views into the target's fields and routes taps on three views
 * to the target's single OnClick(View) method. The constructor looks up every view in source
 * through the Finder, so the layout must already exist; unbind() undoes all of it and may be
 * called only once.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class OrderWantReturnedlFragmentBinder<T extends OrderWantReturnedlFragment> implements Unbinder {
  protected T target;

  /**
   * Kept, like submitButtonView and leftBtnView, only so unbind() can detach the click listener
   * set on it.
   */
  private View checkAllView;

  private View submitButtonView;

  private View leftBtnView;

  public OrderWantReturnedlFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // The description string names the field and method that need this id; the Finder puts it in
    // the error it raises when the view is missing or, in castView, when it has the wrong type.
    view = finder.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'OnClick'");
    target.checkAll = finder.castView(view, R.id.check_all, "field 'checkAll'", CheckedTextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'OnClick'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'", LinearLayout.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // left_btn has no target field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared last, so a second unbind() finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightBtn = null;
    target.checkAll = null;
    target.resultLayout = null;
    target.submitButton = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
