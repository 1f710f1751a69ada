/*
 * Connects the goods detail screen to its layout: fifteen views are stored in fields of the
 * activity, and ten views send debounced taps to its single onClick(View). Every view that gets a
 * listener is also kept in a private field of this binder. unbind() clears the activity fields
 * first, then detaches and drops every listener view, and clears target last, so it can run only
 * once.
 */
package com.bellanix.goods;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.good.DragLayout;

public class DetailActivity_ViewBinding<T extends DetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a view that got a click listener, so unbind() can remove it;
   * left_btn, chat_btn and new_message_layout have no matching target field and are reachable only
   * through these.
   */
  private View openCartView;

  private View favouriteView;

  private View buyView;

  private View addcarView;

  private View notifyView;

  private View errorView;

  private View vipShareView;

  private View leftBtnView;

  private View chatBtnView;

  private View newMessageView;

  public DetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if open_cart_btn is absent, putting the description string in
    // its message; castView then checks that the view is a RelativeLayout before storing it.
    view = finder.findRequiredView(source, R.id.open_cart_btn, "field 'openCartBtn' and method 'onClick'");
    target.openCartBtn = finder.castView(view, R.id.open_cart_btn, "field 'openCartBtn'", RelativeLayout.class);
    openCartView = view;
    // DebouncingOnClickListener forwards a tap to doClick and then drops further taps, on any
    // debounced view, until the main thread runs its re-enable step, so a fast double tap on the
    // cart button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // newMessageIcon is only stored; taps on the message area are caught by new_message_layout
    // further down.
    target.newMessageIcon = finder.findRequiredViewAsType(source, R.id.new_message_icon, "field 'newMessageIcon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_favourite, "field 'btnFavourite' and method 'onClick'");
    target.btnFavourite = finder.castView(view, R.id.btn_favourite, "field 'btnFavourite'", ImageView.class);
    favouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.draglayout = finder.findRequiredViewAsType(source, R.id.draglayout, "field 'draglayout'", DragLayout.class);
    target.cartNumberTextview = finder.findRequiredViewAsType(source, R.id.cart_number_textview, "field 'cartNumberTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_addcar, "field 'btnAddcar' and method 'onClick'");
    target.btnAddcar = finder.castView(view, R.id.btn_addcar, "field 'btnAddcar'", Button.class);
    addcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.availableLayout = finder.findRequiredViewAsType(source, R.id.available_layout, "field 'availableLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_notify, "field 'btnNotify' and method 'onClick'");
    target.btnNotify = finder.castView(view, R.id.btn_notify, "field 'btnNotify'", Button.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.loadindLayout = finder.findRequiredViewAsType(source, R.id.loadind_layout, "field 'loadindLayout'", RelativeLayout.class);
    // The whole error layout is clickable, so a tap anywhere on it reaches onClick with
    // errorLayout as the view.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onClick'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherLayout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", FrameLayout.class);
    // title_text and the other plain fields are found and type-checked in one step by
    // findRequiredViewAsType.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_detail_vip_share, "field 'btnDetailVipShare' and method 'onClick'");
    target.btnDetailVipShare = finder.castView(view, R.id.btn_detail_vip_share, "field 'btnDetailVipShare'", ImageView.class);
    vipShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn, chat_btn and new_message_layout are bound for clicks only and get no field on the
    // activity.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_btn, "method 'onClick'");
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_message_layout, "method 'onClick'");
    newMessageView = view;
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
    // this.target is cleared only at the end, so a second call fails here instead of reaching the
    // already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from reaching the old views after unbind; any later
    // use of them meets null.
    target.openCartBtn = null;
    target.newMessageIcon = null;
    target.btnFavourite = null;
    target.draglayout = null;
    target.cartNumberTextview = null;
    target.btnBuy = null;
    target.btnAddcar = null;
    target.availableLayout = null;
    target.btnNotify = null;
    target.bottomLayout = null;
    target.loadindLayout = null;
    target.errorLayout = null;
    target.otherLayout = null;
    target.titleText = null;
    target.btnDetailVipShare = null;

    // Each listener captures target, so it is removed before the view is dropped, which keeps the
    // view from calling into the activity after unbind.
    openCartView.setOnClickListener(null);
    openCartView = null;
    favouriteView.setOnClickListener(null);
    favouriteView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    addcarView.setOnClickListener(null);
    addcarView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    vipShareView.setOnClickListener(null);
    vipShareView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    newMessageView.setOnClickListener(null);
    newMessageView = null;

    this.target = null;
  }
}
