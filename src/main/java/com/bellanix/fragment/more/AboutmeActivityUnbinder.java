/*
 * Butter Knife binding for AboutmeActivity. The constructor assigns the required title_text view
 * to titleText and gives left_btn and welcome_layout debouncing click listeners that both call
 * target.OnClick with the clicked view. Those two views are kept so unbind can detach their
 * listeners before clearing the field and the target.
 */
package com.bellanix.fragment.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class AboutmeActivityUnbinder<T extends AboutmeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View leftBtnView;

  private View welcomeLayoutView;

  public AboutmeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share OnClick, so the activity must tell them apart by the passed view.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.welcome_layout, "method 'OnClick'");
    welcomeLayoutView = view;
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
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    welcomeLayoutView.setOnClickListener(null);
    welcomeLayoutView = null;

    this.target = null;
  }
}
