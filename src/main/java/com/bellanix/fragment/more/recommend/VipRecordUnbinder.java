/*
 * Wires MyRecommendVipRecordFragment to its layout. The constructor looks up each required view in
 * source through Butter Knife's Finder and stores it in the fragment's fields. It routes six
 * clickable views to the fragment's single onClick(View). The anonymous listeners capture target,
 * so the views and the fragment reference each other until unbind is called, exactly once, to
 * clear the fields, detach every listener and drop target.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class VipRecordUnbinder<T extends MyRecommendVipRecordFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each clickable view is also kept here so unbind can still reach it to detach the listener
   * after the fragment's own field is nulled.
   */
  private View rightBtnView;

  private View typeAllView;

  private View typeVipView;

  private View typeBozhuView;

  private View submitButtonView;

  private View leftBtnView;

  /**
   * Each lookup throws if source lacks the id, and castView throws if the view is not of the given
   * class; the quoted text names the binding in that error.
   */
  public VipRecordUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    // The untyped view is kept for the listener, and the typed cast goes to the fragment.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, which is
    // how onClick can tell its six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fitterLayout = finder.findRequiredViewAsType(source, R.id.fitter_layout, "field 'fitterLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.type_all, "field 'typeAll' and method 'onClick'");
    target.typeAll = finder.castView(view, R.id.type_all, "field 'typeAll'", TextView.class);
    typeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_vip, "field 'typeVip' and method 'onClick'");
    target.typeVip = finder.castView(view, R.id.type_vip, "field 'typeVip'", TextView.class);
    typeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_bozhu, "field 'typeBozhu' and method 'onClick'");
    target.typeBozhu = finder.castView(view, R.id.type_bozhu, "field 'typeBozhu'", TextView.class);
    typeBozhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClick'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn has no fragment field, so leftBtnView is the only reference unbind has to it.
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
    // The first call ends by nulling target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.resultLayout = null;
    target.rightBtn = null;
    target.fitterLayout = null;
    target.typeAll = null;
    target.typeVip = null;
    target.typeBozhu = null;
    target.submitButton = null;

    // Detaching the listeners breaks the view-to-fragment link the listeners hold; nulling each
    // field then releases the view from this object.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    typeAllView.setOnClickListener(null);
    typeAllView = null;
    typeVipView.setOnClickListener(null);
    typeVipView = null;
    typeBozhuView.setOnClickListener(null);
    typeBozhuView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
