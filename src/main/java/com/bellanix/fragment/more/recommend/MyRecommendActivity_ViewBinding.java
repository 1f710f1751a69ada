/*
 * Binds a MyRecommendActivity to its screen. titleText and six more TextViews are plain fields.
 * Four RelativeLayout rows and the invite_btn and tixian_btn Buttons are fields that also take
 * clicks, and left_btn only takes clicks. All seven click sources are forwarded to the activity's
 * onClick(View) through debouncing listeners, so a quick double tap calls it once. A missing id or
 * a view of the wrong class makes the constructor throw at that lookup. unbind nulls the thirteen
 * fields, then removes and forgets each of the seven listeners, and finally clears target.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class MyRecommendActivity_ViewBinding<T extends MyRecommendActivity> implements Unbinder {
  protected T target;

  /**
   * Each click source has its own private reference. unbind needs them because the four layouts
   * and two buttons are nulled on the activity before their listeners are removed, and left_btn
   * has no activity field at all.
   */
  private View recommendVipRecordLayoutView;

  private View commissionRecordLayoutView;

  private View tixianRecordLayoutView;

  private View accountRecordLayoutView;

  private View inviteBtnView;

  private View tixianBtnView;

  private View leftBtnView;

  public MyRecommendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The view from findRequiredView serves both the field, through castView to RelativeLayout,
    // and the click listener, so both refer to the same instance.
    view = finder.findRequiredView(source, R.id.recommend_vip_record_Layout, "field 'recommendVipRecordLayout' and method 'onClick'");
    target.recommendVipRecordLayout = finder.castView(view, R.id.recommend_vip_record_Layout, "field 'recommendVipRecordLayout'", RelativeLayout.class);
    recommendVipRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commission_record_Layout, tixian_record_Layout and account_record_Layout follow the same
    // pattern. Their ids end in a capital L, which must match the layout resource name exactly.
    view = finder.findRequiredView(source, R.id.commission_record_Layout, "field 'commissionRecordLayout' and method 'onClick'");
    target.commissionRecordLayout = finder.castView(view, R.id.commission_record_Layout, "field 'commissionRecordLayout'", RelativeLayout.class);
    commissionRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_record_Layout, "field 'tixianRecordLayout' and method 'onClick'");
    target.tixianRecordLayout = finder.castView(view, R.id.tixian_record_Layout, "field 'tixianRecordLayout'", RelativeLayout.class);
    tixianRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_record_Layout, "field 'accountRecordLayout' and method 'onClick'");
    target.accountRecordLayout = finder.castView(view, R.id.account_record_Layout, "field 'accountRecordLayout'", RelativeLayout.class);
    accountRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are display-only: each is looked up as a TextView and stored, with no
    // listener attached.
    target.balanceOfAccount = finder.findRequiredViewAsType(source, R.id.balance_of_account, "field 'balanceOfAccount'", TextView.class);
    target.freezeTextview = finder.findRequiredViewAsType(source, R.id.freeze_textview, "field 'freezeTextview'", TextView.class);
    target.daifanyongTextview = finder.findRequiredViewAsType(source, R.id.daifanyong_textview, "field 'daifanyongTextview'", TextView.class);
    target.leijifanyongTextview = finder.findRequiredViewAsType(source, R.id.leijifanyong_textview, "field 'leijifanyongTextview'", TextView.class);
    target.tuijianhuiyuanTextview = finder.findRequiredViewAsType(source, R.id.tuijianhuiyuan_textview, "field 'tuijianhuiyuanTextview'", TextView.class);
    target.fanyongdingdanTextview = finder.findRequiredViewAsType(source, R.id.fanyongdingdan_textview, "field 'fanyongdingdanTextview'", TextView.class);
    // invite_btn and tixian_btn must be Button instances or subclasses in the layout; castView
    // fails otherwise.
    view = finder.findRequiredView(source, R.id.invite_btn, "field 'inviteBtn' and method 'onClick'");
    target.inviteBtn = finder.castView(view, R.id.invite_btn, "field 'inviteBtn'", Button.class);
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_btn, "field 'tixianBtn' and method 'onClick'");
    target.tixianBtn = finder.castView(view, R.id.tixian_btn, "field 'tixianBtn'", Button.class);
    tixianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn is registered last and has no field; only its click reaches the activity.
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
    // After the first unbind target is null, so calling it again throws rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.recommendVipRecordLayout = null;
    target.commissionRecordLayout = null;
    target.tixianRecordLayout = null;
    target.accountRecordLayout = null;
    target.balanceOfAccount = null;
    target.freezeTextview = null;
    target.daifanyongTextview = null;
    target.leijifanyongTextview = null;
    target.tuijianhuiyuanTextview = null;
    target.fanyongdingdanTextview = null;
    target.inviteBtn = null;
    target.tixianBtn = null;

    // Setting each listener to null drops the anonymous listener, and with it the captured
    // activity, before the private reference is released.
    recommendVipRecordLayoutView.setOnClickListener(null);
    recommendVipRecordLayoutView = null;
    commissionRecordLayoutView.setOnClickListener(null);
    commissionRecordLayoutView = null;
    tixianRecordLayoutView.setOnClickListener(null);
    tixianRecordLayoutView = null;
    accountRecordLayoutView.setOnClickListener(null);
    accountRecordLayoutView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    tixianBtnView.setOnClickListener(null);
    tixianBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
