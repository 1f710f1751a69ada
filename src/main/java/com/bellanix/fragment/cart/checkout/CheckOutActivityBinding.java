/*
 * Wires the checkout screen's views into a CheckOutActivity and later releases them. The
 * constructor finds each view by resource id in source and assigns it to the matching field on the
 * target. It also attaches a debouncing click listener to five views, and every one of them calls
 * the target's single onClick, which has to tell the clicks apart by the clicked view. The binding
 * keeps its own references to those five views so that unbind can detach their listeners. unbind
 * may run only once, after construction has finished; a second call throws.
 */
package com.bellanix.fragment.cart.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Generic over T, so the same binding serves CheckOutActivity and any subclass of it; each bound
 * field must be assignable from this package.
 */
public class CheckOutActivityBinding<T extends CheckOutActivity> implements Unbinder {
  /**
   * Holds the bound screen until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from target.goodsLayout so that listener removal in unbind does not depend on
   * target fields, which are nulled first.
   */
  private View goodsLayoutView;

  private View bounsLayoutView;

  private View submitButtonView;

  private View addressLayoutView;

  /**
   * left_btn is wired only to onClick and has no field on the target, so this is the only
   * reference unbind has for detaching its listener.
   */
  private View leftBtnView;

  /**
   * Each findRequired call throws if the id is absent from source, and the quoted description
   * names the field or method in the error. A layout that lacks any of these ids therefore fails
   * here instead of leaving a null field for later.
   */
  public CheckOutActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookups run top to bottom. If one throws, earlier target fields are already set and later
    // listeners are never attached, and no binding is returned that could be unbound.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.phoneTextview = finder.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.addressTextview = finder.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    target.imageviewLayout = finder.findRequiredViewAsType(source, R.id.imageview_layout, "field 'imageviewLayout'", LinearLayout.class);
    target.totalNumberTextview = finder.findRequiredViewAsType(source, R.id.total_number_textview, "field 'totalNumberTextview'", TextView.class);
    // For views that are both a field and a click source, the plain View is fetched once and then
    // cast to the field's type. The cast throws if goods_layout is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout' and method 'onClick'");
    target.goodsLayout = finder.castView(view, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    goodsLayoutView = view;
    // The debouncing listener disables itself on a click and re-enables on the next main-loop
    // pass, so a fast double tap on this row produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This uses the final constructor parameter target, not this.target, so the listener
        // itself never sees unbind; only removing the listener stops the calls.
        target.onClick(clickedView);
      }
    });
    target.payWayTextview = finder.findRequiredViewAsType(source, R.id.pay_way_textview, "field 'payWayTextview'", TextView.class);
    target.payWayLayout = finder.findRequiredViewAsType(source, R.id.pay_way_layout, "field 'payWayLayout'", RelativeLayout.class);
    target.postscriptEditText = finder.findRequiredViewAsType(source, R.id.postscript_EditText, "field 'postscriptEditText'", EditText.class);
    target.bounsNumberTextview = finder.findRequiredViewAsType(source, R.id.bouns_number_textview, "field 'bounsNumberTextview'", TextView.class);
    target.bonsTextview = finder.findRequiredViewAsType(source, R.id.bons_textview, "field 'bonsTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.bouns_layout, "field 'bounsLayout' and method 'onClick'");
    target.bounsLayout = finder.castView(view, R.id.bouns_layout, "field 'bounsLayout'", RelativeLayout.class);
    bounsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.payPointsNumberTextview = finder.findRequiredViewAsType(source, R.id.pay_points_number_textview, "field 'payPointsNumberTextview'", TextView.class);
    target.userPayPointsSwitchButton = finder.findRequiredViewAsType(source, R.id.user_pay_points_switchButton, "field 'userPayPointsSwitchButton'", SwitchButton.class);
    // Looked up as an EditText, so the activity's payPointsUsedTextview field must be declared as
    // EditText or a supertype of it.
    target.payPointsUsedTextview = finder.findRequiredViewAsType(source, R.id.pay_points_used_textview, "field 'payPointsUsedTextview'", EditText.class);
    target.payPointsUsedMoneyTextview = finder.findRequiredViewAsType(source, R.id.pay_points_used_money_textview, "field 'payPointsUsedMoneyTextview'", TextView.class);
    target.userMoneyTextview = finder.findRequiredViewAsType(source, R.id.user_money_textview, "field 'userMoneyTextview'", TextView.class);
    target.userMoneySwitchButton = finder.findRequiredViewAsType(source, R.id.user_money_switchButton, "field 'userMoneySwitchButton'", SwitchButton.class);
    target.goodsAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.goods_all_money_textview, "field 'goodsAllMoneyTextview'", TextView.class);
    target.bounsAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.bouns_all_money_textview, "field 'bounsAllMoneyTextview'", TextView.class);
    target.pointsAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.points_all_money_textview, "field 'pointsAllMoneyTextview'", TextView.class);
    target.shippingAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.shipping_all_money_textview, "field 'shippingAllMoneyTextview'", TextView.class);
    target.guanshuiAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.guanshui_all_money_textview, "field 'guanshuiAllMoneyTextview'", TextView.class);
    target.payMoneyTextview = finder.findRequiredViewAsType(source, R.id.pay_money_textview, "field 'payMoneyTextview'", TextView.class);
    // submit_button is cast to LinearLayout, so the submit control is a clickable layout rather
    // than a Button.
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClick'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'", LinearLayout.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.address_Layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = finder.castView(view, R.id.address_Layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.userPayPointsLayout = finder.findRequiredViewAsType(source, R.id.user_pay_points_layout, "field 'userPayPointsLayout'", LinearLayout.class);
    // Like payPointsUsedTextview, this field is bound as an EditText despite its name.
    target.userMoneyUsedTextview = finder.findRequiredViewAsType(source, R.id.user_money_used_textview, "field 'userMoneyUsedTextview'", EditText.class);
    target.userMoneyLayout = finder.findRequiredViewAsType(source, R.id.user_money_layout, "field 'userMoneyLayout'", LinearLayout.class);
    target.usermoneyusedAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.usermoneyused_all_money_textview, "field 'usermoneyusedAllMoneyTextview'", TextView.class);
    target.FavorableAllMoneyTextview = finder.findRequiredViewAsType(source, R.id.Favorable_all_money_textview, "field 'FavorableAllMoneyTextview'", TextView.class);
    // The description names only the method because the target has no field for left_btn. A
    // missing id still throws here.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every target field, detaches all five listeners, and then
   * drops the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping these views reachable after its layout is
    // gone.
    target.titleText = null;
    target.nameTextview = null;
    target.phoneTextview = null;
    target.addressTextview = null;
    target.imageviewLayout = null;
    target.totalNumberTextview = null;
    target.goodsLayout = null;
    target.payWayTextview = null;
    target.payWayLayout = null;
    target.postscriptEditText = null;
    target.bounsNumberTextview = null;
    target.bonsTextview = null;
    target.bounsLayout = null;
    target.payPointsNumberTextview = null;
    target.userPayPointsSwitchButton = null;
    target.payPointsUsedTextview = null;
    target.payPointsUsedMoneyTextview = null;
    target.userMoneyTextview = null;
    target.userMoneySwitchButton = null;
    target.goodsAllMoneyTextview = null;
    target.bounsAllMoneyTextview = null;
    target.pointsAllMoneyTextview = null;
    target.shippingAllMoneyTextview = null;
    target.guanshuiAllMoneyTextview = null;
    target.payMoneyTextview = null;
    target.submitButton = null;
    target.addressLayout = null;
    target.userPayPointsLayout = null;
    target.userMoneyUsedTextview = null;
    target.userMoneyLayout = null;
    target.usermoneyusedAllMoneyTextview = null;
    target.FavorableAllMoneyTextview = null;

    // Removing the listeners is what stops clicks from reaching target.onClick, since each
    // listener captured the target directly.
    goodsLayoutView.setOnClickListener(null);
    goodsLayoutView = null;
    bounsLayoutView.setOnClickListener(null);
    bounsLayoutView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    // Cleared last, so the null check above means a finished unbind.
    this.target = null;
  }
}
