/*
 * Attaches a MyRecommendAccountRecordFragment to its views. resultLayout, titleText and
 * fitterLayout are stored as plain fields. right_btn, type_all, type_yue, type_freeze,
 * type_waitting and submit_button are stored and also clickable, and left_btn is clickable only.
 * All seven clickable views funnel into the fragment's single onClick(View) through debouncing
 * listeners that drop a rapid repeat tap. Every lookup is required, so a missing id or wrong type
 * stops the constructor. unbind works in two passes: it nulls the fragment's fields first, then
 * detaches and drops each stored clickable view.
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

public class MyRecommendAccountRecordFragment_ViewBinding<T extends MyRecommendAccountRecordFragment> implements Unbinder {
  protected T target;

  /**
   * One private reference per clickable view, seven in all, kept so unbind can remove their
   * listeners.
   */
  private View rightBtnView;

  private View typeAllView;

  private View typeYueView;

  private View typeFreezeView;

  private View typeWaittingView;

  private View submitButtonView;

  private View leftBtnView;

  public MyRecommendAccountRecordFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // right_btn is cast to TextView rather than Button, so any TextView subclass in the layout
    // passes the check.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fitterLayout = finder.findRequiredViewAsType(source, R.id.fitter_layout, "field 'fitterLayout'", LinearLayout.class);
    // The four type_ views are bound identically; the only thing distinguishing their clicks in
    // onClick is the View passed in.
    view = finder.findRequiredView(source, R.id.type_all, "field 'typeAll' and method 'onClick'");
    target.typeAll = finder.castView(view, R.id.type_all, "field 'typeAll'", TextView.class);
    typeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_yue, "field 'typeYue' and method 'onClick'");
    target.typeYue = finder.castView(view, R.id.type_yue, "field 'typeYue'", TextView.class);
    typeYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_freeze, "field 'typeFreeze' and method 'onClick'");
    target.typeFreeze = finder.castView(view, R.id.type_freeze, "field 'typeFreeze'", TextView.class);
    typeFreezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_waitting, "field 'typeWaitting' and method 'onClick'");
    target.typeWaitting = finder.castView(view, R.id.type_waitting, "field 'typeWaitting'", TextView.class);
    typeWaittingView = view;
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
    // left_btn gets no field, so the fragment reaches it only through the View handed to onClick.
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

    // Nulling the fields does not touch the listeners; the stored View references below are what
    // let the listeners be removed even though these fields are now null.
    target.resultLayout = null;
    target.titleText = null;
    target.rightBtn = null;
    target.fitterLayout = null;
    target.typeAll = null;
    target.typeYue = null;
    target.typeFreeze = null;
    target.typeWaitting = null;
    target.submitButton = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    typeAllView.setOnClickListener(null);
    typeAllView = null;
    typeYueView.setOnClickListener(null);
    typeYueView = null;
    typeFreezeView.setOnClickListener(null);
    typeFreezeView = null;
    typeWaittingView.setOnClickListener(null);
    typeWaittingView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
