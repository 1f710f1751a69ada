/*
 * Assigns four views of an OrdeCommentListFragment from the source and forwards left_btn clicks to
 * the fragment's OnClick. unbind reverses both and throws if called twice. Only left_btn gets a
 * listener, so the binding keeps only that one view.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class OrdeCommentListFragmentBinding<T extends OrdeCommentListFragment> implements Unbinder {
  protected T target;

  private View leftButtonView;

  public OrdeCommentListFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.orderSnTextview = finder.findRequiredViewAsType(source, R.id.order_sn_textview, "field 'orderSnTextview'", TextView.class);
    // left_btn has no target field; the view is stored here so that unbind can remove its
    // listener.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftButtonView = view;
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
    // A null target means unbind already ran; the exception stops a second pass from dereferencing
    // the already nulled leftButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightBtn = null;
    target.resultLayout = null;
    target.orderSnTextview = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    this.target = null;
  }
}
