/*
 * Connects a PaySuccessIdCardFragment's layout to its fields: the bottom button, a time count text
 * and the title. Clicks on the bottom button and the left button go to the fragment's one OnClick
 * method. The two clickable views are kept so that unbind can remove their listeners. unbind may
 * be called only once and clears the fields, the listeners and the target.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class PaySuccessIdCardFragmentBinder<T extends PaySuccessIdCardFragment> implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null.
   */
  protected T target;

  private View btnBottomView;

  private View leftBtnView;

  public PaySuccessIdCardFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'OnClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    // Both listeners call the same OnClick, so the handler must tell the views apart by the View
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.timecountTextview = finder.findRequiredViewAsType(source, R.id.timecount_textview, "field 'timecountTextview'", TextView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The left button gets a handler but no field, so leftBtnView is the only reference kept.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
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
    // Throws on a repeated unbind rather than failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBottom = null;
    target.timecountTextview = null;
    target.titleText = null;

    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
