/*
 * Wires OrderWantRefundFragment to its refund form. The constructor stores 7 views in the
 * fragment: the title, five CheckedTextView choices check01 to check05, and the case_Edittext
 * field. It attaches 8 debouncing listeners that all call the same OnClick: the five choices plus
 * btn_sure, btn_cancel and left_btn. OnClick receives the clicked view, which is its only way to
 * tell the eight sources apart. unbind reverses the bindings once.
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

public class OrderWantRefundFragmentBinder<T extends OrderWantRefundFragment> implements Unbinder {
  protected T target;

  /**
   * One private view field per listener, eight in all, lets unbind detach listeners from views the
   * fragment holds no field for.
   */
  private View check01View;

  private View check02View;

  private View check03View;

  private View check04View;

  private View check05View;

  private View btnSureView;

  private View btnCancelView;

  private View leftBtnView;

  /**
   * All ids must be present in source. The first missing one throws and leaves only the earlier
   * bindings in place.
   */
  public OrderWantRefundFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The choices are kept as CheckedTextView fields, so the fragment can reach each one's checked
    // state through them.
    view = finder.findRequiredView(source, R.id.check01, "field 'check01' and method 'OnClick'");
    target.check01 = finder.castView(view, R.id.check01, "field 'check01'", CheckedTextView.class);
    check01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check02, "field 'check02' and method 'OnClick'");
    target.check02 = finder.castView(view, R.id.check02, "field 'check02'", CheckedTextView.class);
    check02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check03, "field 'check03' and method 'OnClick'");
    target.check03 = finder.castView(view, R.id.check03, "field 'check03'", CheckedTextView.class);
    check03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check04, "field 'check04' and method 'OnClick'");
    target.check04 = finder.castView(view, R.id.check04, "field 'check04'", CheckedTextView.class);
    check04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check05, "field 'check05' and method 'OnClick'");
    target.check05 = finder.castView(view, R.id.check05, "field 'check05'", CheckedTextView.class);
    check05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The edit text is stored without a listener and is only nulled by unbind.
    target.caseEdittext = finder.findRequiredViewAsType(source, R.id.case_Edittext, "field 'caseEdittext'", EditText.class);
    // btn_sure and btn_cancel get listeners but no fragment fields, so btnSureView and
    // btnCancelView are the only references to them.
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
    // A null target means unbind has already run; the check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Seven fields are cleared, matching exactly those assigned in the constructor.
    target.titleText = null;
    target.check01 = null;
    target.check02 = null;
    target.check03 = null;
    target.check04 = null;
    target.check05 = null;
    target.caseEdittext = null;

    // Eight listeners are detached. Three of them, on btn_sure, btn_cancel and left_btn, are
    // reachable only through this object.
    check01View.setOnClickListener(null);
    check01View = null;
    check02View.setOnClickListener(null);
    check02View = null;
    check03View.setOnClickListener(null);
    check03View = null;
    check04View.setOnClickListener(null);
    check04View = null;
    check05View.setOnClickListener(null);
    check05View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    // Dropping target last lets the guard above reject any later call.
    this.target = null;
  }
}
