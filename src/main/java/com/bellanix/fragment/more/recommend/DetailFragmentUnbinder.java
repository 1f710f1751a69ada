/*
 * Binds seventeen required views of a MyRecommendOrderDetailFragment into its fields: twelve
 * TextViews plus the money, loadind, error, empty and content containers. It also routes left_btn
 * clicks to the fragment's onClick. Every lookup is required, so the constructor fails on the
 * first id that is absent or has a different type. unbind nulls each field, detaches the left_btn
 * listener and clears target, after which a second unbind throws.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class DetailFragmentUnbinder<T extends MyRecommendOrderDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; left_btn has no field in the fragment and is bound for clicks alone.
   */
  private View leftBtnView;

  public DetailFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rebateMoneyTextview = finder.findRequiredViewAsType(source, R.id.rebate_money_textview, "field 'rebateMoneyTextview'", TextView.class);
    target.rebateWay = finder.findRequiredViewAsType(source, R.id.rebate_way, "field 'rebateWay'", TextView.class);
    target.rebateTime = finder.findRequiredViewAsType(source, R.id.rebate_time, "field 'rebateTime'", TextView.class);
    target.orderSnTextview = finder.findRequiredViewAsType(source, R.id.order_sn_textview, "field 'orderSnTextview'", TextView.class);
    target.orderNameTextview = finder.findRequiredViewAsType(source, R.id.order_name_textview, "field 'orderNameTextview'", TextView.class);
    target.orderCreateTimeTextview = finder.findRequiredViewAsType(source, R.id.order_create_time_textview, "field 'orderCreateTimeTextview'", TextView.class);
    target.orderStatusTextview = finder.findRequiredViewAsType(source, R.id.order_status_textview, "field 'orderStatusTextview'", TextView.class);
    target.rebateStatusTextview = finder.findRequiredViewAsType(source, R.id.rebate_status_textview, "field 'rebateStatusTextview'", TextView.class);
    target.orderAmountTextview = finder.findRequiredViewAsType(source, R.id.order_amount_textview, "field 'orderAmountTextview'", TextView.class);
    // moneyLayout must be a LinearLayout and contentLayout a ScrollView; if the layout changes
    // these views to another class, the typed lookup throws when the fragment binds.
    target.moneyLayout = finder.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.orderGoodsPriceMoneyTextview = finder.findRequiredViewAsType(source, R.id.order_goods_price_money_textview, "field 'orderGoodsPriceMoneyTextview'", TextView.class);
    target.orderPostscriptTextview = finder.findRequiredViewAsType(source, R.id.order_postscript_textview, "field 'orderPostscriptTextview'", TextView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The loadind_layout id and the loadindLayout field are tied together only by this line, so
    // renaming either one means editing it here as well.
    target.loadindLayout = finder.findRequiredViewAsType(source, R.id.loadind_layout, "field 'loadindLayout'", RelativeLayout.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ScrollView.class);
    // left_btn is found as a plain View because only its click is bound; the debouncing listener
    // forwards the click, with the view itself, to the fragment's onClick.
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

    target.rebateMoneyTextview = null;
    target.rebateWay = null;
    target.rebateTime = null;
    target.orderSnTextview = null;
    target.orderNameTextview = null;
    target.orderCreateTimeTextview = null;
    target.orderStatusTextview = null;
    target.rebateStatusTextview = null;
    target.orderAmountTextview = null;
    target.moneyLayout = null;
    target.orderGoodsPriceMoneyTextview = null;
    target.orderPostscriptTextview = null;
    target.titleText = null;
    target.loadindLayout = null;
    target.errorLayout = null;
    target.emptyLayout = null;
    target.contentLayout = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // anonymous class that captures the fragment.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
