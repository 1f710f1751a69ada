/*
 * Binds CheckOutGoodsListActivity's title, its right_btn TextView and its result list container,
 * and sends debounced clicks on left_btn to the activity's onClick. This binding attaches no
 * listener to right_btn. unbind nulls the three fields, detaches the back listener and throws if
 * repeated.
 */
package com.bellanix.fragment.cart.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class CheckOutGoodsListActivityBinding<T extends CheckOutGoodsListActivity> implements Unbinder {
  protected T target;

  private View leftBtnView;

  public CheckOutGoodsListActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // right_btn is bound only as a TextView field and gets no listener here.
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    // Bound for its listener only; leftBtnView is the sole reference unbind has to this view.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightBtn = null;
    target.resultLayout = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
