/*
 * Wires OrderDetailActivity to its order-detail layout. The constructor fills 24 fields on the
 * activity with required views. It gives three bottom buttons their own handlers (LeftButtonClick,
 * MiddleButtonClick, RightButtonClick). It routes transport_layout, title_text and left_btn to one
 * shared OnClick. unbind reverses all of this and can run only once, because it ends by dropping
 * target.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.InputMethodRelativeLayout;

public class OrderDetailActivityUnbinder<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * Only views that get listeners are kept here, six in all, so unbind can detach each listener
   * without relying on the activity's fields.
   */
  private View btnLeftView;

  private View btnMiddleView;

  private View btnRightView;

  private View transportLayoutView;

  private View titleTextView;

  private View leftBtnView;

  /**
   * Bindings run in order, and a missing id throws at once. The fields and listeners bound before
   * it stay set, and nothing after it is bound.
   */
  public OrderDetailActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", InputMethodRelativeLayout.class);
    target.loadindLayout = finder.findRequiredViewAsType(source, R.id.loadind_layout, "field 'loadindLayout'", RelativeLayout.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    // Each bottom button calls its own method and passes the clicked view; the debouncing listener
    // drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'LeftButtonClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LeftButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'MiddleButtonClick'");
    target.btnMiddle = finder.castView(view, R.id.btn_middle, "field 'btnMiddle'", Button.class);
    btnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MiddleButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'RightButtonClick'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RightButtonClick(p0);
      }
    });
    // These views are only stored and get no listener, so unbind just nulls the fields.
    target.rightImageviewBtn = finder.findRequiredViewAsType(source, R.id.right_imageview_btn, "field 'rightImageviewBtn'", ImageButton.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ScrollView.class);
    target.orderStatusTextview = finder.findRequiredViewAsType(source, R.id.order_status_textview, "field 'orderStatusTextview'", TextView.class);
    target.orderSnTextview = finder.findRequiredViewAsType(source, R.id.order_sn_textview, "field 'orderSnTextview'", TextView.class);
    target.orderCreateTimeTextview = finder.findRequiredViewAsType(source, R.id.order_create_time_textview, "field 'orderCreateTimeTextview'", TextView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.phoneTextview = finder.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.addressTextview = finder.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    target.orderPayWayTextview = finder.findRequiredViewAsType(source, R.id.order_pay_way_textview, "field 'orderPayWayTextview'", TextView.class);
    target.totalPayMoney = finder.findRequiredViewAsType(source, R.id.total_pay_money, "field 'totalPayMoney'", TextView.class);
    // The field is typed TextView, so the cast accepts any TextView subclass, including EditText.
    target.postscriptEditText = finder.findRequiredViewAsType(source, R.id.postscript_EditText, "field 'postscriptEditText'", TextView.class);
    // transport_layout, title_text and left_btn all call OnClick, which receives the clicked view
    // and can only tell them apart by that view.
    view = finder.findRequiredView(source, R.id.transport_layout, "field 'transportLayout' and method 'OnClick'");
    target.transportLayout = finder.castView(view, R.id.transport_layout, "field 'transportLayout'", LinearLayout.class);
    transportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.transportNameTextview = finder.findRequiredViewAsType(source, R.id.transport_name_textview, "field 'transportNameTextview'", TextView.class);
    target.transportNumberTextview = finder.findRequiredViewAsType(source, R.id.transport_number_textview, "field 'transportNumberTextview'", TextView.class);
    // title_text is both a stored field and a click source, so it needs an entry in both parts of
    // unbind.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'OnClick'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    titleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.groupLayout = finder.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
    target.moneyParantLayout = finder.findRequiredViewAsType(source, R.id.money_parant_layout, "field 'moneyParantLayout'", LinearLayout.class);
    target.moneyLayout = finder.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    // left_btn has no activity field; leftBtnView is its only reference here.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    leftBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 24 fields set in the constructor are cleared, so the activity no longer holds the views.
    target.rootLayout = null;
    target.loadindLayout = null;
    target.errorLayout = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;
    target.rightImageviewBtn = null;
    target.contentLayout = null;
    target.orderStatusTextview = null;
    target.orderSnTextview = null;
    target.orderCreateTimeTextview = null;
    target.nameTextview = null;
    target.phoneTextview = null;
    target.addressTextview = null;
    target.orderPayWayTextview = null;
    target.totalPayMoney = null;
    target.postscriptEditText = null;
    target.transportLayout = null;
    target.transportNameTextview = null;
    target.transportNumberTextview = null;
    target.titleText = null;
    target.groupLayout = null;
    target.moneyParantLayout = null;
    target.moneyLayout = null;

    // The listeners are detached through this object's own references, since the activity fields
    // above are already null.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnMiddleView.setOnClickListener(null);
    btnMiddleView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    transportLayoutView.setOnClickListener(null);
    transportLayoutView = null;
    titleTextView.setOnClickListener(null);
    titleTextView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    // After this the binder cannot be reused; binding again needs a new instance.
    this.target = null;
  }
}
