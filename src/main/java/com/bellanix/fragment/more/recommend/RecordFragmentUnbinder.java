/*
 * Binds the views of MyRecommendOrderRecordFragment: a title, a RecyclerViewContentView result
 * area, a filter container, two groups of option text views, a submit button and the title-bar
 * buttons. Ten clickable views (right_btn, the four type_ options, the three way_ options,
 * submit_button and left_btn) all forward to the fragment's one onClick. That method receives the
 * clicked view and must branch on it. unbind nulls the twelve fragment fields, detaches the ten
 * listeners and clears the target. Adding a clickable view means adding a saved view field, a
 * listener here and a matching removal in unbind.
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

/**
 * T is bounded by MyRecommendOrderRecordFragment, so the same unbinder can write the fields of
 * that fragment or of any subclass.
 */
public class RecordFragmentUnbinder<T extends MyRecommendOrderRecordFragment> implements Unbinder {
  protected T target;

  /**
   * Every clickable view gets its own reference here so unbind can remove its listener. For
   * left_btn this is the only reference, since the fragment has no field for it.
   */
  private View rightBtnView;

  private View typeAllView;

  private View typeFixedView;

  private View typeInviteView;

  private View typeRedView;

  private View wayAllView;

  private View wayDirectView;

  private View wayIndirectView;

  private View submitButtonView;

  private View leftBtnView;

  public RecordFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // resultLayout is cast to the app's RecyclerViewContentView. If the layout holds a different
    // widget type at result_layout, the cast throws during binding.
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fitterLayout is bound as a plain field with no listener. It is the container for the option
    // views bound next.
    target.fitterLayout = finder.findRequiredViewAsType(source, R.id.fitter_layout, "field 'fitterLayout'", LinearLayout.class);
    // The four type_ views are bound the same way: found, cast to TextView, saved for unbind, and
    // given a debouncing listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.type_all, "field 'typeAll' and method 'onClick'");
    target.typeAll = finder.castView(view, R.id.type_all, "field 'typeAll'", TextView.class);
    typeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_fixed, "field 'typeFixed' and method 'onClick'");
    target.typeFixed = finder.castView(view, R.id.type_fixed, "field 'typeFixed'", TextView.class);
    typeFixedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_invite, "field 'typeInvite' and method 'onClick'");
    target.typeInvite = finder.castView(view, R.id.type_invite, "field 'typeInvite'", TextView.class);
    typeInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_red, "field 'typeRed' and method 'onClick'");
    target.typeRed = finder.castView(view, R.id.type_red, "field 'typeRed'", TextView.class);
    typeRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three way_ views follow the same pattern as the type_ group, and all of them report to
    // the same onClick.
    view = finder.findRequiredView(source, R.id.way_all, "field 'wayAll' and method 'onClick'");
    target.wayAll = finder.castView(view, R.id.way_all, "field 'wayAll'", TextView.class);
    wayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.way_direct, "field 'wayDirect' and method 'onClick'");
    target.wayDirect = finder.castView(view, R.id.way_direct, "field 'wayDirect'", TextView.class);
    wayDirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.way_indirect, "field 'wayIndirect' and method 'onClick'");
    target.wayIndirect = finder.castView(view, R.id.way_indirect, "field 'wayIndirect'", TextView.class);
    wayIndirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submit_button is cast to a Button. Its clicks go to the same onClick as the option views, so
    // the fragment distinguishes them by the view passed in.
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClick'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn is registered only for clicks, using the "method 'onClick'" description, and is
    // never written to the fragment.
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
    // Once unbind completes, target is null, so a second call throws here instead of failing on a
    // nulled view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the twelve fields drops the fragment's hold on the inflated views. After this, code
    // in the fragment that reads these fields gets null.
    target.titleText = null;
    target.resultLayout = null;
    target.rightBtn = null;
    target.fitterLayout = null;
    target.typeAll = null;
    target.typeFixed = null;
    target.typeInvite = null;
    target.typeRed = null;
    target.wayAll = null;
    target.wayDirect = null;
    target.wayIndirect = null;
    target.submitButton = null;

    // Listeners are removed in the same order they were attached, and each saved reference is
    // dropped right after its listener is cleared.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    typeAllView.setOnClickListener(null);
    typeAllView = null;
    typeFixedView.setOnClickListener(null);
    typeFixedView = null;
    typeInviteView.setOnClickListener(null);
    typeInviteView = null;
    typeRedView.setOnClickListener(null);
    typeRedView = null;
    wayAllView.setOnClickListener(null);
    wayAllView = null;
    wayDirectView.setOnClickListener(null);
    wayDirectView = null;
    wayIndirectView.setOnClickListener(null);
    wayIndirectView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
