/*
 * Wires OrderSendCommentFragment to its comment form. The constructor stores 11 required views in
 * the fragment, among them a rating bar, an emoji-aware edit text and a grid. It gives only
 * btn_bottom and left_btn listeners, both calling the fragment's OnClick with the clicked view.
 * unbind clears the 11 fields and the two listeners, and then rejects repeat calls.
 */
package com.bellanix.fragment.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.ContainsEmojiEditText;
import com.bellanix.view.home.HomeGridView;
import com.custom.ratingbar.RatingBar;

public class OrderSendCommentFragmentUnbinder<T extends OrderSendCommentFragment> implements Unbinder {
  protected T target;

  private View btnBottomView;

  private View leftBtnView;

  public OrderSendCommentFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, and the views after it stay unbound.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.goodsImageview = finder.findRequiredViewAsType(source, R.id.goods_imageview, "field 'goodsImageview'", ImageView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.priceTextview = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextview'", TextView.class);
    target.numberTextview = finder.findRequiredViewAsType(source, R.id.number_textview, "field 'numberTextview'", TextView.class);
    target.ratingbar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.commentEdittext = finder.findRequiredViewAsType(source, R.id.comment_edittext, "field 'commentEdittext'", ContainsEmojiEditText.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", HomeGridView.class);
    // submit_button is only stored; this binder gives it no listener, so unbind just nulls the
    // field.
    target.submitButton = finder.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    // btn_bottom is both a field and a click source, so its view is also kept in btnBottomView for
    // unbind.
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'OnClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.textNumberTextview = finder.findRequiredViewAsType(source, R.id.text_number_textview, "field 'textNumberTextview'", TextView.class);
    // left_btn has no fragment field and is bound only for its click.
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
    // target is null only after a previous unbind, so this stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The 11 fields are cleared first, and the listeners after that.
    target.titleText = null;
    target.goodsImageview = null;
    target.nameTextview = null;
    target.priceTextview = null;
    target.numberTextview = null;
    target.ratingbar = null;
    target.commentEdittext = null;
    target.gridview = null;
    target.submitButton = null;
    target.btnBottom = null;
    target.textNumberTextview = null;

    // Only the two views that got listeners need detaching; the rest hold no link back to the
    // fragment.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
