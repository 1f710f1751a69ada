/*
 * Wires a CommentDetailActivity to its layout. The constructor looks up each required view in the
 * source through the Finder, casts it to the declared widget type and stores it in a field of the
 * target. It also attaches debounced click listeners to five views, and all of them forward to the
 * target's single OnClick handler. unbind reverses this by nulling every target field, detaching
 * the five listeners and dropping the target, so a second unbind fails at once. The constructor
 * needs the layout to be in place already, because a missing id throws during binding.
 */
package com.bellanix.fragment.comment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.CircleImageView;
import com.bellanix.view.home.HomeGridView;
import com.custom.ratingbar.RatingBar;

/**
 * The type parameter lets any subclass of CommentDetailActivity be bound with the same field
 * assignments.
 */
public class CommentDetailBinding<T extends CommentDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * The five View fields keep the clicked views only so that unbind can remove their listeners;
   * the target has no field for the left button or the goods layout.
   */
  private View viewBtnZhuiping;

  private View viewBtnShare;

  private View viewLeftBtn;

  private View viewBtnUserful;

  private View viewGoodsLayout;

  public CommentDetailBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call throws with the quoted field name if the id is absent from
    // the source or the view has another type, so a layout change fails here rather than as a
    // later null.
    target.orderCreateTimeTextview = finder.findRequiredViewAsType(source, R.id.order_create_time_textview, "field 'orderCreateTimeTextview'", TextView.class);
    target.goodsImageview = finder.findRequiredViewAsType(source, R.id.goods_imageview, "field 'goodsImageview'", ImageView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.priceTextview = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextview'", TextView.class);
    target.numberTextview = finder.findRequiredViewAsType(source, R.id.number_textview, "field 'numberTextview'", TextView.class);
    target.submitButton = finder.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.ratingbar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.headImageview = finder.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageview'", CircleImageView.class);
    target.phoneTextview = finder.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.dayTextview = finder.findRequiredViewAsType(source, R.id.day_textview, "field 'dayTextview'", TextView.class);
    target.contentTextview = finder.findRequiredViewAsType(source, R.id.content_textview, "field 'contentTextview'", TextView.class);
    target.readNumberTextview = finder.findRequiredViewAsType(source, R.id.read_number_textview, "field 'readNumberTextview'", TextView.class);
    target.zanNumberTextview = finder.findRequiredViewAsType(source, R.id.zan_number_textview, "field 'zanNumberTextview'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, so the same object gets the listener. The local view is reused for every such
    // lookup, which is why it is copied to a private field before being reassigned.
    View view = finder.findRequiredView(source, R.id.btn_zhuiping, "field 'btnZhuiping' and method 'OnClick'");
    target.btnZhuiping = finder.castView(view, R.id.btn_zhuiping, "field 'btnZhuiping'", Button.class);
    viewBtnZhuiping = view;
    // The debouncing listener drops a second tap that arrives before the previous click has been
    // released on the main thread, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target tells the clicked views apart by the View passed in, since every listener
        // here calls the same handler.
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'OnClick'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.loadindLayout = finder.findRequiredViewAsType(source, R.id.loadind_layout, "field 'loadindLayout'", RelativeLayout.class);
    target.errorFirstTextview = finder.findRequiredViewAsType(source, R.id.error_first_textview, "field 'errorFirstTextview'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ScrollView.class);
    target.btnLayout = finder.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", RelativeLayout.class);
    target.ratingbarLayout = finder.findRequiredViewAsType(source, R.id.ratingbar_layout, "field 'ratingbarLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_userful, "field 'btnUserful' and method 'OnClick'");
    target.btnUserful = finder.castView(view, R.id.btn_userful, "field 'btnUserful'", Button.class);
    viewBtnUserful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.imageviewLayout = finder.findRequiredViewAsType(source, R.id.imageview_layout, "field 'imageviewLayout'", FrameLayout.class);
    target.headImageviewAppend = finder.findRequiredViewAsType(source, R.id.head_imageview_append, "field 'headImageviewAppend'", CircleImageView.class);
    target.phoneTextviewAppend = finder.findRequiredViewAsType(source, R.id.phone_textview_append, "field 'phoneTextviewAppend'", TextView.class);
    target.dayTextviewAppend = finder.findRequiredViewAsType(source, R.id.day_textview_append, "field 'dayTextviewAppend'", TextView.class);
    target.contentTextviewAppend = finder.findRequiredViewAsType(source, R.id.content_textview_append, "field 'contentTextviewAppend'", TextView.class);
    target.commentAppendLayout = finder.findRequiredViewAsType(source, R.id.comment_append_layout, "field 'commentAppendLayout'", LinearLayout.class);
    target.contentTextviewAdmin = finder.findRequiredViewAsType(source, R.id.content_textview_admin, "field 'contentTextviewAdmin'", TextView.class);
    target.commentAdminLayout = finder.findRequiredViewAsType(source, R.id.comment_admin_layout, "field 'commentAdminLayout'", LinearLayout.class);
    target.orderCreateTimeLayout = finder.findRequiredViewAsType(source, R.id.order_create_time_layout, "field 'orderCreateTimeLayout'", LinearLayout.class);
    target.gridviewAppend = finder.findRequiredViewAsType(source, R.id.gridview_append, "field 'gridviewAppend'", HomeGridView.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", HomeGridView.class);
    // The left button and the goods layout are bound only for clicks, so they are looked up
    // without a cast and have no target field.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_layout, "method 'OnClick'");
    viewGoodsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references keeps the target from holding views after unbind. This list
    // mirrors the constructor's assignments and must be kept in step with it.
    target.orderCreateTimeTextview = null;
    target.goodsImageview = null;
    target.nameTextview = null;
    target.priceTextview = null;
    target.numberTextview = null;
    target.submitButton = null;
    target.ratingbar = null;
    target.headImageview = null;
    target.phoneTextview = null;
    target.dayTextview = null;
    target.contentTextview = null;
    target.readNumberTextview = null;
    target.zanNumberTextview = null;
    target.btnZhuiping = null;
    target.btnShare = null;
    target.titleText = null;
    target.loadindLayout = null;
    target.errorFirstTextview = null;
    target.errorLayout = null;
    target.emptyLayout = null;
    target.contentLayout = null;
    target.btnLayout = null;
    target.ratingbarLayout = null;
    target.btnUserful = null;
    target.imageviewLayout = null;
    target.headImageviewAppend = null;
    target.phoneTextviewAppend = null;
    target.dayTextviewAppend = null;
    target.contentTextviewAppend = null;
    target.commentAppendLayout = null;
    target.contentTextviewAdmin = null;
    target.commentAdminLayout = null;
    target.orderCreateTimeLayout = null;
    target.gridviewAppend = null;
    target.gridview = null;

    // Each listener captures the target, so it is removed to keep the target from staying
    // reachable through the views.
    viewBtnZhuiping.setOnClickListener(null);
    viewBtnZhuiping = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnUserful.setOnClickListener(null);
    viewBtnUserful = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewGoodsLayout.setOnClickListener(null);
    viewGoodsLayout = null;

    // Cleared last so that a repeated unbind hits the check at the top.
    this.target = null;
  }
}
