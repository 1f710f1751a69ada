/*
 * Binds six views of a QRRecordFragment into its fields. Only left_btn gets a click listener,
 * which forwards debounced taps to the fragment's onClick. unbind() clears the six fields and that
 * one listener, and a second call throws because target is already null.
 */
package com.bellanix.Zxing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class QRRecordFragment_ViewBinding<T extends QRRecordFragment> implements Unbinder {
  protected T target;

  private View leftBtnView;

  public QRRecordFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    // left_btn is cast to FrameLayout here, so the layout must declare that view as one.
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'", FrameLayout.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views get no listeners; only their fields need clearing in unbind.
    target.rightImageviewBtn = finder.findRequiredViewAsType(source, R.id.right_imageview_btn, "field 'rightImageviewBtn'", ImageButton.class);
    target.saoNumberTextview = finder.findRequiredViewAsType(source, R.id.sao_number_textview, "field 'saoNumberTextview'", TextView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftBtn = null;
    target.rightImageviewBtn = null;
    target.saoNumberTextview = null;
    target.titleText = null;
    target.resultLayout = null;
    target.rightBtn = null;

    // leftBtnView is the only view with a listener from this binding, so it is the only one
    // detached.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
