/*
 * Binds CheckOutBonusListFragment's result list container and its bottom button, and sends
 * debounced clicks on the button to the fragment's onClick. unbind clears both fields, removes the
 * listener and throws if it is called twice.
 */
package com.bellanix.fragment.cart.checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class CheckOutBonusListFragmentBinding<T extends CheckOutBonusListFragment> implements Unbinder {
  protected T target;

  /**
   * A separate reference, so the listener can still be removed after target.btnBottom has been
   * nulled.
   */
  private View btnBottomView;

  public CheckOutBonusListFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    // Throws at bind time if the layout lacks btn_bottom or if that view is not a Button.
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultLayout = null;
    target.btnBottom = null;

    // Without this, a later click would still reach onClick on the fragment the listener captured.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;

    this.target = null;
  }
}
