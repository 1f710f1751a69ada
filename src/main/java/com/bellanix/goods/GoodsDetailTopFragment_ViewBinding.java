/*
 * Binds the upper part of the goods detail screen: eighteen views go into fields of the fragment,
 * among them price texts, promotion panels, review views, a related-items RecyclerView and a
 * banner. Three views send debounced taps to the fragment's onClick(View): the closed and opened
 * promotion panels and the share button. The constructor must find every id in source, and
 * unbind() clears fields, then listeners, then target, and may run only once.
 */
package com.bellanix.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.goods.view.CustomerSayView;
import com.bellanix.goods.view.PromotionCloseView;
import com.bellanix.goods.view.PromotionOpenView;
import com.bellanix.goods.view.TeacherSayView;
import com.bellanix.view.bannerview.BannerViewGoodDetail;
import com.bellanix.view.search.HotWordLayout;

public class GoodsDetailTopFragment_ViewBinding<T extends GoodsDetailTopFragment> implements Unbinder {
  protected T target;

  /**
   * promotionCloseView, promotionOpenView and shareView exist only so unbind() can detach the
   * listeners set on them.
   */
  private View promotionCloseView;

  private View promotionOpenView;

  private View shareView;

  public GoodsDetailTopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topPicImageview = finder.findRequiredViewAsType(source, R.id.top_pic_imageview, "field 'topPicImageview'", ImageView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.nowPriceTextview = finder.findRequiredViewAsType(source, R.id.now_price_textview, "field 'nowPriceTextview'", TextView.class);
    target.scoreTipTextview = finder.findRequiredViewAsType(source, R.id.score_tip_textview, "field 'scoreTipTextview'", TextView.class);
    target.oldPriceTextview = finder.findRequiredViewAsType(source, R.id.old_price_textview, "field 'oldPriceTextview'", TextView.class);
    target.addressTextview = finder.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    // The closed promotion panel must be a PromotionCloseView; castView fails if
    // btn_promotion_close_layout is any other type.
    view = finder.findRequiredView(source, R.id.btn_promotion_close_layout, "field 'btnPromotionCloseLayout' and method 'onClick'");
    target.btnPromotionCloseLayout = finder.castView(view, R.id.btn_promotion_close_layout, "field 'btnPromotionCloseLayout'", PromotionCloseView.class);
    promotionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The open panel has its own id and listener, but both panels call the same onClick, which
    // receives the tapped view as its argument.
    view = finder.findRequiredView(source, R.id.btn_promotion_open_layout, "field 'btnPromotionOpenLayout' and method 'onClick'");
    target.btnPromotionOpenLayout = finder.castView(view, R.id.btn_promotion_open_layout, "field 'btnPromotionOpenLayout'", PromotionOpenView.class);
    promotionOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacherSayView = finder.findRequiredViewAsType(source, R.id.teacher_say_view, "field 'teacherSayView'", TeacherSayView.class);
    target.customerSayView = finder.findRequiredViewAsType(source, R.id.customer_say_view, "field 'customerSayView'", CustomerSayView.class);
    // The field name differs from the id: relevantrecyclerView is filled from R.id.recycler_view,
    // so a rename must follow the id in the layout, not the field.
    target.relevantrecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'relevantrecyclerView'", RecyclerView.class);
    target.relevantLayout = finder.findRequiredViewAsType(source, R.id.relevant_layout, "field 'relevantLayout'", LinearLayout.class);
    target.monthNumberTextview = finder.findRequiredViewAsType(source, R.id.month_number_textview, "field 'monthNumberTextview'", TextView.class);
    target.standardTextview = finder.findRequiredViewAsType(source, R.id.standard_textview, "field 'standardTextview'", TextView.class);
    // shareLayout is only stored as a field; taps are taken by btn_share below, which has no field
    // of its own.
    target.shareLayout = finder.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.promotionLayout = finder.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", LinearLayout.class);
    target.briefLayout = finder.findRequiredViewAsType(source, R.id.brief_layout, "field 'briefLayout'", HotWordLayout.class);
    target.topPicBannerview = finder.findRequiredViewAsType(source, R.id.top_pic_bannerview, "field 'topPicBannerview'", BannerViewGoodDetail.class);
    // The description names only the method because btn_share is looked up just to attach the
    // click handler.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareView = view;
    // The fragment's onClick runs only for taps the debounce lets through.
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
    // target is cleared last, so a second unbind() finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eighteen fields set in the constructor are nulled so the fragment cannot reach the old
    // views through them.
    target.topPicImageview = null;
    target.nameTextview = null;
    target.nowPriceTextview = null;
    target.scoreTipTextview = null;
    target.oldPriceTextview = null;
    target.addressTextview = null;
    target.btnPromotionCloseLayout = null;
    target.btnPromotionOpenLayout = null;
    target.teacherSayView = null;
    target.customerSayView = null;
    target.relevantrecyclerView = null;
    target.relevantLayout = null;
    target.monthNumberTextview = null;
    target.standardTextview = null;
    target.shareLayout = null;
    target.promotionLayout = null;
    target.briefLayout = null;
    target.topPicBannerview = null;

    // Each listener holds the final target, so it is removed before the view reference is dropped.
    promotionCloseView.setOnClickListener(null);
    promotionCloseView = null;
    promotionOpenView.setOnClickListener(null);
    promotionOpenView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
