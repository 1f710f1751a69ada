/*
 * Connects MainCartFragment to its layout: the constructor finds ten required views in source,
 * writes them into the fragment's fields, and sends clicks on right_btn, check_all, submit_button
 * and left_btn to the fragment's one onClick. Those four views are also held here so unbind can
 * strip their listeners, after which the ten fields are null and the binding cannot be unbound
 * again.
 */
package com.bellanix.mainfragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.CartRecyclerViewContentView;

public class MainCartFragment_ViewBinding<T extends MainCartFragment> implements Unbinder {
  protected T target;

  private View rightBtnView;

  private View checkAllView;

  private View submitButtonView;

  private View leftBtnView;

  /**
   * target must be final because each anonymous listener calls target.onClick, and the fragment's
   * fields must be reachable from this package for the direct writes below.
   */
  public MainCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.total_textview_top = finder.findRequiredViewAsType(source, R.id.total_textview_top, "field 'total_textview_top'", TextView.class);
    // One lookup feeds both the field and the listener for right_btn, so they refer to the same
    // view.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onClick'");
    target.right_btn = finder.castView(view, R.id.right_btn, "field 'right_btn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // result_layout must be a CartRecyclerViewContentView; a view of another type under that id
    // makes binding fail here.
    target.recyclerViewContentView = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'recyclerViewContentView'", CartRecyclerViewContentView.class);
    view = finder.findRequiredView(source, R.id.check_all, "field 'check_all' and method 'onClick'");
    target.check_all = finder.castView(view, R.id.check_all, "field 'check_all'", CheckedTextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.all_money_textview = finder.findRequiredViewAsType(source, R.id.all_money_textview, "field 'all_money_textview'", TextView.class);
    target.goods_all_money_textview = finder.findRequiredViewAsType(source, R.id.goods_all_money_textview, "field 'goods_all_money_textview'", TextView.class);
    target.sale_money_textview = finder.findRequiredViewAsType(source, R.id.sale_money_textview, "field 'sale_money_textview'", TextView.class);
    target.total_textview_buy = finder.findRequiredViewAsType(source, R.id.total_textview_buy, "field 'total_textview_buy'", TextView.class);
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'onClick'");
    // submit_button is a LinearLayout, so the clickable buy area is a container rather than a
    // Button.
    target.submit_button = finder.castView(view, R.id.submit_button, "field 'submit_button'", LinearLayout.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    // leftBtn is typed as a FrameLayout, unlike the TextView used for right_btn.
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'", FrameLayout.class);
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
    // A repeated unbind fails fast because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.total_textview_top = null;
    target.right_btn = null;
    target.recyclerViewContentView = null;
    target.check_all = null;
    target.all_money_textview = null;
    target.goods_all_money_textview = null;
    target.sale_money_textview = null;
    target.total_textview_buy = null;
    target.submit_button = null;
    target.leftBtn = null;

    // Removing each listener also drops the reference to the fragment that the listener holds
    // through target.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    // Clearing target last is what makes the check at the top reject a second call.
    this.target = null;
  }
}
