/*
 * Binds a ComplementedUserInfoFragment's views to its fields and sends clicks from three views to
 * the fragment's onClick, then undoes both in unbind. The constructor looks up each view in the
 * source through the Finder and assigns the matching fragment field. It keeps its own references
 * to the three clickable views so unbind can detach their listeners after the fragment fields are
 * nulled. Call unbind at most once per binding: a second call finds target null and throws.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.InputMethodRelativeLayout;

public class ComplementedUserInfoFragmentBinding<T extends ComplementedUserInfoFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the fragment's btnBottom field so the listener can still be removed after that
   * field is cleared.
   */
  private View bottomButtonView;

  private View rightButtonView;

  private View leftButtonView;

  /**
   * Each required lookup receives a description naming the field or method, which ButterKnife uses
   * in its error when the id is missing from source.
   */
  public ComplementedUserInfoFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.orderSnTextview = finder.findRequiredViewAsType(source, R.id.order_sn_textview, "field 'orderSnTextview'", TextView.class);
    target.nameEditText = finder.findRequiredViewAsType(source, R.id.name_EditText, "field 'nameEditText'", EditText.class);
    target.idcardEditText = finder.findRequiredViewAsType(source, R.id.idcard_EditText, "field 'idcardEditText'", EditText.class);
    target.phoneEditText = finder.findRequiredViewAsType(source, R.id.phone_EditText, "field 'phoneEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    bottomButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches onClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", InputMethodRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn only gets a click handler; the fragment has no field for it, so unbind clears
    // nothing on the target for it.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftButtonView = view;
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
    target.orderSnTextview = null;
    target.nameEditText = null;
    target.idcardEditText = null;
    target.phoneEditText = null;
    target.btnBottom = null;
    target.rootLayout = null;
    target.rightBtn = null;

    // Listeners are removed through the locally kept views because the target fields were nulled
    // just above and left_btn never had one.
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    this.target = null;
  }
}
