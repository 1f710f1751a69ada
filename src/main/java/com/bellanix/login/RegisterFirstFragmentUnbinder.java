/*
 * Wires RegisterFirstFragment's views when built and undoes that in unbind. mobileEditText and
 * forgetTag are field-only, while submit_button and agree_btn are stored in fields and also routed
 * to the fragment's onClick, and the binder keeps those two views to remove their listeners later.
 */
package com.bellanix.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class RegisterFirstFragmentUnbinder<T extends RegisterFirstFragment> implements Unbinder {
  protected T target;

  private View submitButtonView;

  private View agreeBtnView;

  public RegisterFirstFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mobileEditText = finder.findRequiredViewAsType(source, R.id.mobile_EditText, "field 'mobileEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClick'");
    // castView checks that the found view is a Button, so a layout using another type for this id
    // fails here rather than at first use.
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forgetTag = finder.findRequiredViewAsType(source, R.id.forget_tag, "field 'forgetTag'", TextView.class);
    view = finder.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onClick'");
    // agree_btn is stored as a LinearLayout, so the clickable agreement control is a container,
    // not a Button.
    target.agreeBtn = finder.castView(view, R.id.agree_btn, "field 'agreeBtn'", LinearLayout.class);
    agreeBtnView = view;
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
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileEditText = null;
    target.submitButton = null;
    target.forgetTag = null;
    target.agreeBtn = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;

    this.target = null;
  }
}
