/*
 * Butter Knife binding for NotfiyActivity. The constructor fills the target's view fields from
 * required layout ids: title and right-hand widgets, status and action texts, and the other layout
 * without listeners, and six SwitchButtons plus the weixin row and back button with debouncing
 * listeners. Every listener calls the same target.initListener with the clicked view. Each
 * listened view is also kept in a private field so unbind can detach it after nulling the target
 * fields, and unbind then clears the target so a second call throws IllegalStateException.
 */
package com.bellanix.fragment.more;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.kyleduo.switchbutton.SwitchButton;

public class NotfiyActivityUnbinder<T extends NotfiyActivity> implements Unbinder {
  protected T target;

  /**
   * This and the following view fields exist only to detach listeners in unbind; the target's own
   * fields are nulled separately.
   */
  private View smsButtonView;

  private View weixinLayoutView;

  private View weixinButtonView;

  private View orderButtonView;

  private View payButtonView;

  private View regButtonView;

  private View moneyButtonView;

  private View leftBtnView;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public NotfiyActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view is of another type.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImageviewBtn = finder.findRequiredViewAsType(source, R.id.right_imageview_btn, "field 'rightImageviewBtn'", ImageButton.class);
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast, so one instance gets both roles.
    view = finder.findRequiredView(source, R.id.sms_button, "field 'smsButton' and method 'initListener'");
    target.smsButton = finder.castView(view, R.id.sms_button, "field 'smsButton'", SwitchButton.class);
    smsButtonView = view;
    // Debouncing drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all eight clickable views, so initListener has to branch on the
        // view's id.
        target.initListener(p0);
      }
    });
    // Status and action texts are plain fields with no listeners.
    target.weixinStatusTextview = finder.findRequiredViewAsType(source, R.id.weixin_status_textview, "field 'weixinStatusTextview'", TextView.class);
    target.weixinActionTextview = finder.findRequiredViewAsType(source, R.id.weixin_action_textview, "field 'weixinActionTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.weixin_layout, "field 'weixinLayout' and method 'initListener'");
    // The weixin row itself is clickable as well as its switch, so both trigger initListener.
    target.weixinLayout = finder.castView(view, R.id.weixin_layout, "field 'weixinLayout'", RelativeLayout.class);
    weixinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_button, "field 'weixinButton' and method 'initListener'");
    target.weixinButton = finder.castView(view, R.id.weixin_button, "field 'weixinButton'", SwitchButton.class);
    weixinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initListener(p0);
      }
    });
    // otherLayout is only a field; taps on it are not wired here.
    target.otherLayout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.order_button, "field 'orderButton' and method 'initListener'");
    target.orderButton = finder.castView(view, R.id.order_button, "field 'orderButton'", SwitchButton.class);
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'initListener'");
    target.payButton = finder.castView(view, R.id.pay_button, "field 'payButton'", SwitchButton.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reg_button, "field 'regButton' and method 'initListener'");
    target.regButton = finder.castView(view, R.id.reg_button, "field 'regButton'", SwitchButton.class);
    regButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_button, "field 'moneyButton' and method 'initListener'");
    target.moneyButton = finder.castView(view, R.id.money_button, "field 'moneyButton'", SwitchButton.class);
    moneyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initListener(p0);
      }
    });
    // left_btn must be a FrameLayout in this layout or castView throws.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'initListener'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'", FrameLayout.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity drop its views once unbound.
    target.titleText = null;
    target.rightImageviewBtn = null;
    target.rightBtn = null;
    target.smsButton = null;
    target.weixinStatusTextview = null;
    target.weixinActionTextview = null;
    target.weixinLayout = null;
    target.weixinButton = null;
    target.otherLayout = null;
    target.orderButton = null;
    target.payButton = null;
    target.regButton = null;
    target.moneyButton = null;
    target.leftBtn = null;

    // Listeners hold the captured target, so each one is removed before its view reference is
    // dropped.
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    weixinLayoutView.setOnClickListener(null);
    weixinLayoutView = null;
    weixinButtonView.setOnClickListener(null);
    weixinButtonView = null;
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    regButtonView.setOnClickListener(null);
    regButtonView = null;
    moneyButtonView.setOnClickListener(null);
    moneyButtonView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    // Cleared last, so a failure above leaves the binder still marked bound.
    this.target = null;
  }
}
