/*
 * Wires OrderListActivity to its layout. It stores the title, tip text and result layout in the
 * activity. It sends clicks on left_btn and new_message_layout to the activity's OnClick, which
 * tells them apart by the view passed in. unbind clears the three fields and both listeners, and
 * then fails on any later call.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class OrderListActivityUnbinder<T extends OrderListActivity> implements Unbinder {
  protected T target;

  private View leftBtnView;

  private View newMessageLayoutView;

  public OrderListActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tipTextview = finder.findRequiredViewAsType(source, R.id.tip_Textview, "field 'tipTextview'", TextView.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    // Neither click source has an activity field, so the two private fields are the only
    // references unbind can use.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_message_layout, "method 'OnClick'");
    newMessageLayoutView = view;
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
    // The first unbind nulls target at its end, which turns every later call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.tipTextview = null;
    target.resultLayout = null;

    // Detaching these listeners drops the references from the views back to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    newMessageLayoutView.setOnClickListener(null);
    newMessageLayoutView = null;

    this.target = null;
  }
}
