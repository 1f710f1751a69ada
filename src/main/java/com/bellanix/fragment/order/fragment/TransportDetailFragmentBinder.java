/*
 * Connects a TransportDetailFragment's layout to its fields. These are the title, the left and
 * right controls, the transport name, number, phone and status texts, and a
 * RecyclerViewContentView for results. Only the left button gets a click handler, which forwards
 * to the fragment's OnClick. The right TextView and the ImageButton are only assigned to fields,
 * with no listener. Every lookup throws if its id is missing or has the wrong type, so the layout
 * must contain all nine views. unbind nulls the nine fields, detaches the one listener and clears
 * the target.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class TransportDetailFragmentBinder<T extends TransportDetailFragment> implements Unbinder {
  /**
   * Non-null until unbind; the guard in unbind checks it.
   */
  protected T target;

  /**
   * The only clickable view, kept so that unbind can remove its listener.
   */
  private View leftBtnView;

  public TransportDetailFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'OnClick'");
    // The left button is cast to a FrameLayout, so the layout must declare it as one, or the cast
    // fails here.
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'", FrameLayout.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Found and typed but not given a listener, so clicks on it reach no handler from this binder.
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rightImageviewBtn = finder.findRequiredViewAsType(source, R.id.right_imageview_btn, "field 'rightImageviewBtn'", ImageButton.class);
    target.transportNameTextview = finder.findRequiredViewAsType(source, R.id.transport_name_textview, "field 'transportNameTextview'", TextView.class);
    target.transportNumberTextview = finder.findRequiredViewAsType(source, R.id.transport_number_textview, "field 'transportNumberTextview'", TextView.class);
    target.transportPhoneTextview = finder.findRequiredViewAsType(source, R.id.transport_phone_textview, "field 'transportPhoneTextview'", TextView.class);
    // resultLayout must be a RecyclerViewContentView or the type check here throws.
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.transportStatusTextview = finder.findRequiredViewAsType(source, R.id.transport_status_textview, "field 'transportStatusTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of acting on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.rightImageviewBtn = null;
    target.transportNameTextview = null;
    target.transportNumberTextview = null;
    target.transportPhoneTextview = null;
    target.resultLayout = null;
    target.transportStatusTextview = null;

    // Detaching the listener ends its hold on the target, so the fragment can be released.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
