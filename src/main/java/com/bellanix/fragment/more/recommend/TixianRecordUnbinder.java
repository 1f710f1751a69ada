/*
 * Binds the title text and RecyclerViewContentView result area of MyRecommendTixianRecordFragment,
 * and forwards clicks on left_btn to the fragment's onClick. unbind clears both fields and the
 * listener, and it throws if it is called a second time.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class TixianRecordUnbinder<T extends MyRecommendTixianRecordFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove left_btn's listener, since the fragment has no field for that view.
   */
  private View leftBtnView;

  public TixianRecordUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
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
    // A null target shows that bindings were already cleared, so the call stops before it can
    // touch the released view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.resultLayout = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
