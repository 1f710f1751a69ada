/*
 * Binds a HotCommentListActivity's result list and title and forwards debounced left-button clicks
 * to the target's OnClick; unbind reverses each step and then drops the target.
 */
package com.bellanix.fragment.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class HotCommentListBinding<T extends HotCommentListActivity> implements Unbinder {
  protected T target;

  /**
   * The left button has no target field; this reference exists so unbind can remove its listener,
   * which captures the target.
   */
  private View viewLeftBtn;

  public HotCommentListBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    View view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    viewLeftBtn = view;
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
    // Throws on a second call, since the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultLayout = null;
    target.titleText = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;

    this.target = null;
  }
}
