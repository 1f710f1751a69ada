/*
 * Connects an OrderCancelFragment to its layout. The title and six CheckedTextView options become
 * fragment fields. Those six plus left_btn, btn_sure and btn_cancel all deliver clicks to the
 * single OnClick method, which has to tell them apart by view id. The binding also keeps each of
 * the nine clickable views in its own private field, so unbind can detach each listener after the
 * fragment's fields are cleared. After unbind the target is null and any further unbind call
 * throws IllegalStateException.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class OrderCancelFragmentBinding<T extends OrderCancelFragment> implements Unbinder {
  protected T target;

  /**
   * One private reference for every view that got a click listener; each is held only until unbind
   * clears it.
   */
  private View check01View;

  private View check02View;

  private View check03View;

  private View check04View;

  private View check05View;

  private View check06View;

  private View leftButtonView;

  private View sureButtonView;

  private View cancelButtonView;

  /**
   * Views are looked up in a fixed order, and each required lookup names its field and method for
   * the error raised when the id is absent from source.
   */
  public OrderCancelFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // findRequiredView and castView return the same object, so the check01 field and the clicked
    // view passed to OnClick are one and the same.
    view = finder.findRequiredView(source, R.id.check01, "field 'check01' and method 'OnClick'");
    target.check01 = finder.castView(view, R.id.check01, "field 'check01'", CheckedTextView.class);
    check01View = view;
    // Every listener here forwards to the same OnClick with the clicked view, so adding an option
    // also means handling its id in the fragment.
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
    view = finder.findRequiredView(source, R.id.check06, "field 'check06' and method 'OnClick'");
    target.check06 = finder.castView(view, R.id.check06, "field 'check06'", CheckedTextView.class);
    check06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The three buttons from here on are click-only: no target field is assigned for them, only
    // the stored view.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'OnClick'");
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'OnClick'");
    cancelButtonView = view;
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
    // Guards against a second unbind, when target and all stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.check01 = null;
    target.check02 = null;
    target.check03 = null;
    target.check04 = null;
    target.check05 = null;
    target.check06 = null;

    // Each stored view has its listener removed and is then dropped, so the layout no longer
    // reaches the fragment through its click callback.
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
    check06View.setOnClickListener(null);
    check06View = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    this.target = null;
  }
}
