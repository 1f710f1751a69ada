/*
 * Wires OrderWantReturnedCaseFragment to its form. The constructor stores 8 views in the fragment:
 * the title, two CheckedTextView choices check_return and check_change, four more choices
 * check_return_01 to check_return_04, and case_Edittext. It attaches 9 debouncing listeners, all
 * calling OnClick with the clicked view: the six choices plus btn_sure, btn_cancel and left_btn.
 * unbind clears the fields and listeners once, and then refuses further calls.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class OrderWantReturnedCaseFragmentBinder<T extends OrderWantReturnedCaseFragment> implements Unbinder {
  /**
   * Assigned once in the constructor and nulled at the end of unbind, which is what the unbind
   * guard tests.
   */
  protected T target;

  /**
   * Nine private view fields, one per listener, so unbind can detach each one whether or not the
   * fragment has a field for the view.
   */
  private View checkReturnView;

  private View checkChangeView;

  private View checkReturn01View;

  private View checkReturn02View;

  private View checkReturn03View;

  private View checkReturn04View;

  private View btnSureView;

  private View btnCancelView;

  private View leftBtnView;

  /**
   * Lookups run top to bottom, and a missing id or wrong class throws there, so views listed later
   * stay unbound.
   */
  public OrderWantReturnedCaseFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // check_return and check_change share OnClick with every other source, so OnClick must decide
    // by the view it receives.
    view = finder.findRequiredView(source, R.id.check_return, "field 'checkReturn' and method 'OnClick'");
    target.checkReturn = finder.castView(view, R.id.check_return, "field 'checkReturn'", CheckedTextView.class);
    checkReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_change, "field 'checkChange' and method 'OnClick'");
    target.checkChange = finder.castView(view, R.id.check_change, "field 'checkChange'", CheckedTextView.class);
    checkChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four check_return_0N choices are bound the same way: each becomes a CheckedTextView
    // field and a click source.
    view = finder.findRequiredView(source, R.id.check_return_01, "field 'checkReturn01' and method 'OnClick'");
    target.checkReturn01 = finder.castView(view, R.id.check_return_01, "field 'checkReturn01'", CheckedTextView.class);
    checkReturn01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_return_02, "field 'checkReturn02' and method 'OnClick'");
    target.checkReturn02 = finder.castView(view, R.id.check_return_02, "field 'checkReturn02'", CheckedTextView.class);
    checkReturn02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_return_03, "field 'checkReturn03' and method 'OnClick'");
    target.checkReturn03 = finder.castView(view, R.id.check_return_03, "field 'checkReturn03'", CheckedTextView.class);
    checkReturn03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_return_04, "field 'checkReturn04' and method 'OnClick'");
    target.checkReturn04 = finder.castView(view, R.id.check_return_04, "field 'checkReturn04'", CheckedTextView.class);
    checkReturn04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // case_Edittext gets no listener, so unbind only nulls the field.
    target.caseEdittext = finder.findRequiredViewAsType(source, R.id.case_Edittext, "field 'caseEdittext'", EditText.class);
    // btn_sure, btn_cancel and left_btn get listeners only; the fragment holds no field for them.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'OnClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'OnClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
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
    // The first unbind ends by nulling target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Eight fields are nulled, one for each assignment in the constructor.
    target.titleText = null;
    target.checkReturn = null;
    target.checkChange = null;
    target.checkReturn01 = null;
    target.checkReturn02 = null;
    target.checkReturn03 = null;
    target.checkReturn04 = null;
    target.caseEdittext = null;

    // All nine listeners are detached, including the three on views reachable only through this
    // object, so no view keeps the fragment alive.
    checkReturnView.setOnClickListener(null);
    checkReturnView = null;
    checkChangeView.setOnClickListener(null);
    checkChangeView = null;
    checkReturn01View.setOnClickListener(null);
    checkReturn01View = null;
    checkReturn02View.setOnClickListener(null);
    checkReturn02View = null;
    checkReturn03View.setOnClickListener(null);
    checkReturn03View = null;
    checkReturn04View.setOnClickListener(null);
    checkReturn04View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    // Nulled last so that the guard above rejects any later call.
    this.target = null;
  }
}
