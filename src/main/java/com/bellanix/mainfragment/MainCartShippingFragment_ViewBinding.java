/*
 * Connects MainCartShippingFragment to its layout: eight views are written into the fragment's
 * fields, and five views route clicks to the fragment's onClick. Only submit_button is both a
 * field and a click target; left_btn, error_layout, right_btn and check_all are bound for clicks
 * alone, so the fragment holds no field for them. unbind nulls the eight fields, detaches all five
 * listeners and then target, so a second call throws.
 */
package com.bellanix.mainfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class MainCartShippingFragment_ViewBinding<T extends MainCartShippingFragment> implements Unbinder {
  protected T target;

  /**
   * These five hold the click-only views and submit_button so their listeners can be removed in
   * unbind.
   */
  private View submitButtonView;
  private View leftBtnView;
  private View errorLayoutView;
  private View rightBtnView;
  private View checkAllView;

  public MainCartShippingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The content view here is the plain RecyclerViewContentView type, not the cart-specific one
    // used by the cart binding.
    target.recyclerViewContentView = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'recyclerViewContentView'", RecyclerViewContentView.class);
    target.all_money_textview = finder.findRequiredViewAsType(source, R.id.all_money_textview, "field 'all_money_textview'", TextView.class);
    target.goods_all_money_textview = finder.findRequiredViewAsType(source, R.id.goods_all_money_textview, "field 'goods_all_money_textview'", TextView.class);
    target.sale_money_textview = finder.findRequiredViewAsType(source, R.id.sale_money_textview, "field 'sale_money_textview'", TextView.class);
    target.total_textview_buy = finder.findRequiredViewAsType(source, R.id.total_textview_buy, "field 'total_textview_buy'", TextView.class);
    // view is declared at first use here, since the earlier lookups go straight into fields.
    View view = finder.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'onClick'");
    target.submit_button = finder.castView(view, R.id.submit_button, "field 'submit_button'", LinearLayout.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shippingAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.shipping_all_money_textview, "field 'shippingAllMoneyTextview'", TextView.class);
    target.guanshuiAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.guanshui_all_money_textview, "field 'guanshuiAllMoneyTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // error_layout is clickable, so a tap on it reaches onClick, where the fragment tells it apart
    // by id.
    view = finder.findRequiredView(source, R.id.error_layout, "method 'onClick'");
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // check_all is clickable but has no field here, so the fragment cannot read its checked state
    // through this binding.
    view = finder.findRequiredView(source, R.id.check_all, "method 'onClick'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, which makes this the double-unbind guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewContentView = null;
    target.all_money_textview = null;
    target.goods_all_money_textview = null;
    target.sale_money_textview = null;
    target.total_textview_buy = null;
    target.submit_button = null;
    target.shippingAllMoneyTextview = null;
    target.guanshuiAllMoneyTextview = null;

    // Listeners come off after the fields are cleared, and each removal drops a listener object
    // that references the fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;

    this.target = null;
  }
}
