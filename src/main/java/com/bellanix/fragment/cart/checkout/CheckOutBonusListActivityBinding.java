/*
 * Binds CheckOutBonusListActivity's title, right image button, unused-count label, ViewPager, and
 * two FrameLayout buttons, each paired with a bottom-line ImageView. Clicks on the two buttons and
 * on left_btn are debounced and all go to the target's onClick, which must tell them apart by the
 * clicked view. unbind nulls the eight fields, detaches the three listeners and throws if called
 * again.
 */
package com.bellanix.fragment.cart.checkout;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class CheckOutBonusListActivityBinding<T extends CheckOutBonusListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this listener after target.bonuslistFirstBtn has been nulled.
   */
  private View bonuslistFirstBtnView;

  private View bonuslistSecondBtnView;

  /**
   * left_btn has no target field, so this reference is the only way unbind reaches its listener.
   */
  private View leftBtnView;

  public CheckOutBonusListActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImageviewBtn = finder.findRequiredViewAsType(source, R.id.right_imageview_btn, "field 'rightImageviewBtn'", ImageButton.class);
    target.bonusUnusedTextview = finder.findRequiredViewAsType(source, R.id.bonus_unused_textview, "field 'bonusUnusedTextview'", TextView.class);
    target.bonuslistBottomFirstLine = finder.findRequiredViewAsType(source, R.id.bonuslist_bottom_first_line, "field 'bonuslistBottomFirstLine'", ImageView.class);
    // findRequiredView throws if the id is missing. castView then throws if the view is not a
    // FrameLayout, naming the field in the message.
    view = finder.findRequiredView(source, R.id.bonuslist_first_btn, "field 'bonuslistFirstBtn' and method 'onClick'");
    target.bonuslistFirstBtn = finder.castView(view, R.id.bonuslist_first_btn, "field 'bonuslistFirstBtn'", FrameLayout.class);
    bonuslistFirstBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bonuslistBottomSecondLine = finder.findRequiredViewAsType(source, R.id.bonuslist_bottom_second_line, "field 'bonuslistBottomSecondLine'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bonuslist_second_btn, "field 'bonuslistSecondBtn' and method 'onClick'");
    target.bonuslistSecondBtn = finder.castView(view, R.id.bonuslist_second_btn, "field 'bonuslistSecondBtn'", FrameLayout.class);
    bonuslistSecondBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // pager is only assigned here; this binding attaches no listener to it.
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightImageviewBtn = null;
    target.bonusUnusedTextview = null;
    target.bonuslistBottomFirstLine = null;
    target.bonuslistFirstBtn = null;
    target.bonuslistBottomSecondLine = null;
    target.bonuslistSecondBtn = null;
    target.pager = null;

    // Detaching matters because each listener holds the final target parameter, not this.target.
    bonuslistFirstBtnView.setOnClickListener(null);
    bonuslistFirstBtnView = null;
    bonuslistSecondBtnView.setOnClickListener(null);
    bonuslistSecondBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
