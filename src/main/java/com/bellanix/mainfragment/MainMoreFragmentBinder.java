/*
 * Binds a MainMoreFragment to its layout. The constructor resolves every view it needs by resource
 * id and writes thirty-four of them into the fragment's fields. It gives nineteen views a
 * debounced click listener that forwards to the fragment's single onClick(View). Fourteen views
 * are both a field and a click target, and five are click targets only. The private View fields
 * keep all nineteen click targets, so unbind can strip their listeners after nulling every
 * fragment field. The binder is one-shot, and a second unbind throws.
 */
package com.bellanix.mainfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.CircleImageView;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;

public class MainMoreFragmentBinder<T extends MainMoreFragment> implements Unbinder {
  /**
   * The fragment being bound. It is set to null last in unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * One reference per view that received a listener, declared in binding order. unbind needs them
   * because five of these views have no fragment field to read them back from.
   */
  private View btnGotoLoginView;
  private View headImageviewLoginView;
  private View userinfoLayoutView;
  private View btnBonusView;
  private View btnFavouriteView;
  private View btnBrowseView;
  private View btnOrderAllView;
  private View btnOrderPayView;
  private View btnOrderBaoguanView;
  private View btnOrderReciverView;
  private View btnOrderCommentView;
  private View btnMyRecommendView;
  private View feedbackLayoutView;
  private View btnMemberNumberLayoutView;
  private View leftSettingBtnView;
  private View onlineServiceLayoutView;
  private View aboutmeLayoutView;
  private View memberRebateOrderLayoutView;
  private View newMessageLayoutView;

  /**
   * Each lookup throws IllegalStateException naming the quoted field or method when the id is
   * absent, so a layout missing any one of these ids fails here. Fragment fields assigned before
   * the failing lookup are left set.
   */
  public MainMoreFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.headImageview = finder.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageview'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // with castView, which throws if it is not the declared class. The description names both
    // uses, so the error says what needed the view.
    View view = finder.findRequiredView(source, R.id.btn_goto_login, "field 'btnGotoLogin' and method 'onClick'");
    target.btnGotoLogin = finder.castView(view, R.id.btn_goto_login, "field 'btnGotoLogin'", FrameLayout.class);
    // This uncast reference is the same object as the fragment field, and unbind later clears the
    // listener through it.
    btnGotoLoginView = view;
    // Once one debounced click is handled, further ones are ignored until a runnable posted to the
    // clicked view re-enables them. That flag is shared by every DebouncingOnClickListener, so
    // near-simultaneous taps on two of these views produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick and passes the tapped view, so
        // the fragment has to tell the nineteen sources apart from that argument.
        target.onClick(v);
      }
    });
    // The login avatar is cast to CircleImageView, so the layout must declare that class or a
    // subclass of it for castView to accept the view.
    view = finder.findRequiredView(source, R.id.head_imageview_login, "field 'headImageviewLogin' and method 'onClick'");
    target.headImageviewLogin = finder.castView(view, R.id.head_imageview_login, "field 'headImageviewLogin'", CircleImageView.class);
    headImageviewLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields are resolved with findRequiredViewAsType, which does the lookup and the
    // cast in one call, and they get no listener.
    target.usernameTextview = finder.findRequiredViewAsType(source, R.id.username_textview, "field 'usernameTextview'", TextView.class);
    target.levelTextview = finder.findRequiredViewAsType(source, R.id.level_textview, "field 'levelTextview'", TextView.class);
    target.scoreTextview = finder.findRequiredViewAsType(source, R.id.score_textview, "field 'scoreTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.userinfo_layout, "field 'userinfoLayout' and method 'onClick'");
    target.userinfoLayout = finder.castView(view, R.id.userinfo_layout, "field 'userinfoLayout'", RelativeLayout.class);
    userinfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bonus, "field 'btnBonus' and method 'onClick'");
    target.btnBonus = finder.castView(view, R.id.btn_bonus, "field 'btnBonus'", LinearLayout.class);
    btnBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_favourite, "field 'btnFavourite' and method 'onClick'");
    target.btnFavourite = finder.castView(view, R.id.btn_favourite, "field 'btnFavourite'", LinearLayout.class);
    btnFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onClick'");
    target.btnBrowse = finder.castView(view, R.id.btn_browse, "field 'btnBrowse'", LinearLayout.class);
    btnBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_all, "field 'btnOrderAll' and method 'onClick'");
    target.btnOrderAll = finder.castView(view, R.id.btn_order_all, "field 'btnOrderAll'", RelativeLayout.class);
    btnOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each order count text is bound just before its matching button, and the text view gets no
    // listener of its own.
    target.orderPayNumber = finder.findRequiredViewAsType(source, R.id.order_pay_number, "field 'orderPayNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'onClick'");
    target.btnOrderPay = finder.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'", LinearLayout.class);
    btnOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderBaoguanNumber = finder.findRequiredViewAsType(source, R.id.order_baoguan_number, "field 'orderBaoguanNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_order_baoguan, "field 'btnOrderBaoguan' and method 'onClick'");
    target.btnOrderBaoguan = finder.castView(view, R.id.btn_order_baoguan, "field 'btnOrderBaoguan'", LinearLayout.class);
    btnOrderBaoguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderReciverNumber = finder.findRequiredViewAsType(source, R.id.order_reciver_number, "field 'orderReciverNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_order_reciver, "field 'btnOrderReciver' and method 'onClick'");
    target.btnOrderReciver = finder.castView(view, R.id.btn_order_reciver, "field 'btnOrderReciver'", LinearLayout.class);
    btnOrderReciverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderCommentNumber = finder.findRequiredViewAsType(source, R.id.order_comment_number, "field 'orderCommentNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_order_comment, "field 'btnOrderComment' and method 'onClick'");
    target.btnOrderComment = finder.castView(view, R.id.btn_order_comment, "field 'btnOrderComment'", LinearLayout.class);
    btnOrderCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_recommend, "field 'btnMyRecommend' and method 'onClick'");
    target.btnMyRecommend = finder.castView(view, R.id.btn_my_recommend, "field 'btnMyRecommend'", RelativeLayout.class);
    btnMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Eight display-only views follow. None is clickable here, so none needs a saved View
    // reference, and unbind only nulls their fields.
    target.myRecommendLayout = finder.findRequiredViewAsType(source, R.id.my_recommend_layout, "field 'myRecommendLayout'", LinearLayout.class);
    target.bounsNumberTextview = finder.findRequiredViewAsType(source, R.id.bouns_number_textview, "field 'bounsNumberTextview'", TextView.class);
    target.collectNumberTextview = finder.findRequiredViewAsType(source, R.id.collect_number_textview, "field 'collectNumberTextview'", TextView.class);
    target.browsNumberTextview = finder.findRequiredViewAsType(source, R.id.brows_number_textview, "field 'browsNumberTextview'", TextView.class);
    target.memberNumberTextview = finder.findRequiredViewAsType(source, R.id.member_number_textview, "field 'memberNumberTextview'", TextView.class);
    target.memberRebateOrderTextview = finder.findRequiredViewAsType(source, R.id.member_rebate_order_textview, "field 'memberRebateOrderTextview'", TextView.class);
    target.memberBalanceTextview = finder.findRequiredViewAsType(source, R.id.member_balance_textview, "field 'memberBalanceTextview'", TextView.class);
    target.memberUserMoneyTextview = finder.findRequiredViewAsType(source, R.id.member_user_money_textview, "field 'memberUserMoneyTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onClick'");
    target.feedbackLayout = finder.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // new_message_icon is a field here as in the health binders, while the layout around it is
    // bound further down as a click target.
    target.newMessageIcon = finder.findRequiredViewAsType(source, R.id.new_message_icon, "field 'newMessageIcon'", ImageView.class);
    // The swipe container and the login and loading layouts after it are fields only, with no
    // listener set here.
    target.swipeContainer = finder.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipyRefreshLayout.class);
    target.loginLayout = finder.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.loadindLayout = finder.findRequiredViewAsType(source, R.id.loadind_layout, "field 'loadindLayout'", LinearLayout.class);
    // btnMemberNumberLayout is the last view that is both a field and a click target. The member
    // count text bound above it is display-only.
    view = finder.findRequiredView(source, R.id.btn_member_number_layout, "field 'btnMemberNumberLayout' and method 'onClick'");
    target.btnMemberNumberLayout = finder.castView(view, R.id.btn_member_number_layout, "field 'btnMemberNumberLayout'", LinearLayout.class);
    btnMemberNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click targets with no fragment field. The description names only
    // the method, and afterwards the View is reachable only through the binder's own field.
    view = finder.findRequiredView(source, R.id.left_setting_btn, "method 'onClick'");
    leftSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.online_service_layout, "method 'onClick'");
    onlineServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutme_layout, "method 'onClick'");
    aboutmeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.member_rebate_order_layout, "method 'onClick'");
    memberRebateOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // new_message_layout is also bound by the health binders, but here its taps go to the shared
    // onClick rather than to RightBtnClick.
    view = finder.findRequiredView(source, R.id.new_message_layout, "method 'onClick'");
    newMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Tears the bindings down in a fixed order: check the target, null the thirty-four fragment
   * fields, detach and drop the nineteen listeners, then forget the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, since it is non-null only between the constructor and the
    // first unbind. A second call therefore fails fast with this message instead of a
    // NullPointerException on the already-nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, fragment code that reads any of these fields gets null.
    target.headImageview = null;
    target.btnGotoLogin = null;
    target.headImageviewLogin = null;
    target.usernameTextview = null;
    target.levelTextview = null;
    target.scoreTextview = null;
    target.userinfoLayout = null;
    target.btnBonus = null;
    target.btnFavourite = null;
    target.btnBrowse = null;
    target.btnOrderAll = null;
    target.orderPayNumber = null;
    target.btnOrderPay = null;
    target.orderBaoguanNumber = null;
    target.btnOrderBaoguan = null;
    target.orderReciverNumber = null;
    target.btnOrderReciver = null;
    target.orderCommentNumber = null;
    target.btnOrderComment = null;
    target.btnMyRecommend = null;
    target.myRecommendLayout = null;
    target.bounsNumberTextview = null;
    target.collectNumberTextview = null;
    target.browsNumberTextview = null;
    target.memberNumberTextview = null;
    target.memberRebateOrderTextview = null;
    target.memberBalanceTextview = null;
    target.memberUserMoneyTextview = null;
    target.feedbackLayout = null;
    target.newMessageIcon = null;
    target.swipeContainer = null;
    target.loginLayout = null;
    target.loadindLayout = null;
    target.btnMemberNumberLayout = null;

    // setOnClickListener(null) removes the anonymous listener, which captured target, so the view
    // no longer keeps the fragment reachable. The binder's own reference is cleared right after.
    btnGotoLoginView.setOnClickListener(null);
    btnGotoLoginView = null;
    headImageviewLoginView.setOnClickListener(null);
    headImageviewLoginView = null;
    userinfoLayoutView.setOnClickListener(null);
    userinfoLayoutView = null;
    btnBonusView.setOnClickListener(null);
    btnBonusView = null;
    btnFavouriteView.setOnClickListener(null);
    btnFavouriteView = null;
    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
    btnOrderAllView.setOnClickListener(null);
    btnOrderAllView = null;
    btnOrderPayView.setOnClickListener(null);
    btnOrderPayView = null;
    btnOrderBaoguanView.setOnClickListener(null);
    btnOrderBaoguanView = null;
    btnOrderReciverView.setOnClickListener(null);
    btnOrderReciverView = null;
    btnOrderCommentView.setOnClickListener(null);
    btnOrderCommentView = null;
    btnMyRecommendView.setOnClickListener(null);
    btnMyRecommendView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    btnMemberNumberLayoutView.setOnClickListener(null);
    btnMemberNumberLayoutView = null;
    leftSettingBtnView.setOnClickListener(null);
    leftSettingBtnView = null;
    onlineServiceLayoutView.setOnClickListener(null);
    onlineServiceLayoutView = null;
    aboutmeLayoutView.setOnClickListener(null);
    aboutmeLayoutView = null;
    memberRebateOrderLayoutView.setOnClickListener(null);
    memberRebateOrderLayoutView = null;
    newMessageLayoutView.setOnClickListener(null);
    newMessageLayoutView = null;

    // Nulled last, and from this point any further unbind throws the already-cleared exception.
    this.target = null;
  }
}
