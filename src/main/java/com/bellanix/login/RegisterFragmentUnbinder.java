/*
 * Fills RegisterFragment's title and three step-label fields from source and sends left_btn clicks
 * to its onClick, with no field for that button. unbind clears the four fields and the listener,
 * and a second unbind throws because target is already null.
 */
package com.bellanix.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class RegisterFragmentUnbinder<T extends RegisterFragment> implements Unbinder {
  protected T target;

  private View leftBtnView;

  public RegisterFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.stepFirstTag = finder.findRequiredViewAsType(source, R.id.step_first_tag, "field 'stepFirstTag'", TextView.class);
    target.stepSecondTag = finder.findRequiredViewAsType(source, R.id.step_second_tag, "field 'stepSecondTag'", TextView.class);
    target.stepThirdTag = finder.findRequiredViewAsType(source, R.id.step_third_tag, "field 'stepThirdTag'", TextView.class);
    // Only a click handler is bound here, so the view is kept in leftBtnView solely so unbind can
    // detach it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.stepFirstTag = null;
    target.stepSecondTag = null;
    target.stepThirdTag = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    // Nulling target last makes it the marker that the null check reads on a repeated call.
    this.target = null;
  }
}
