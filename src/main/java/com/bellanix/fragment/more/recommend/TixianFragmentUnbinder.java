/*
 * Binds the views of TixianFragment into its fields. These are a title, a type selector, phone and
 * verify inputs, a resend button, two groups of account inputs each inside its own LinearLayout,
 * an amount input, a bottom button and an InputMethodRelativeLayout. Five views (type_textview,
 * again_button, yinhang_textview, btn_bottom and left_btn) forward clicks to the fragment's one
 * onClick. unbind nulls the fifteen fields, detaches the five listeners and then clears the target
 * so the unbinder cannot be reused.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.InputMethodRelativeLayout;

public class TixianFragmentUnbinder<T extends TixianFragment> implements Unbinder {
  protected T target;

  /**
   * One saved view per clickable id. These let unbind remove listeners after the fragment fields
   * are nulled, and left_btn has no fragment field at all.
   */
  private View typeTextviewView;

  private View againButtonView;

  private View yinhangTextviewView;

  private View btnBottomView;

  private View leftBtnView;

  public TixianFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // type_textview is both a fragment field and a click target. The description names both so a
    // missing-view error explains which binding failed.
    view = finder.findRequiredView(source, R.id.type_textview, "field 'typeTextview' and method 'onClick'");
    target.typeTextview = finder.castView(view, R.id.type_textview, "field 'typeTextview'", TextView.class);
    typeTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and verify fields are bound without listeners. Any text watching is left to the
    // fragment.
    target.phoneEditText = finder.findRequiredViewAsType(source, R.id.phone_EditText, "field 'phoneEditText'", EditText.class);
    target.verifyEditText = finder.findRequiredViewAsType(source, R.id.verify_EditText, "field 'verifyEditText'", EditText.class);
    // again_button is cast to a Button and forwards its clicks to onClick, just like the other
    // clickable views.
    view = finder.findRequiredView(source, R.id.again_button, "field 'againButton' and method 'onClick'");
    target.againButton = finder.castView(view, R.id.again_button, "field 'againButton'", Button.class);
    againButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zhifubaoLayout groups the two EditTexts bound just before it, so the fragment can toggle
    // that group's visibility as one unit.
    target.zhifubaoNameEditText = finder.findRequiredViewAsType(source, R.id.zhifubao_name_EditText, "field 'zhifubaoNameEditText'", EditText.class);
    target.zhifubaoAlipayAccountEditText = finder.findRequiredViewAsType(source, R.id.zhifubao_alipayAccount_EditText, "field 'zhifubaoAlipayAccountEditText'", EditText.class);
    target.zhifubaoLayout = finder.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubaoLayout'", LinearLayout.class);
    // yinhang_textview is clickable, while the two yinhang_ EditTexts and their LinearLayout below
    // are bound as plain fields.
    view = finder.findRequiredView(source, R.id.yinhang_textview, "field 'yinhangTextview' and method 'onClick'");
    target.yinhangTextview = finder.castView(view, R.id.yinhang_textview, "field 'yinhangTextview'", TextView.class);
    yinhangTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yinhangNameEditText = finder.findRequiredViewAsType(source, R.id.yinhang_name_EditText, "field 'yinhangNameEditText'", EditText.class);
    target.yinhangCardEditText = finder.findRequiredViewAsType(source, R.id.yinhang_card_EditText, "field 'yinhangCardEditText'", EditText.class);
    target.yinhangLayout = finder.findRequiredViewAsType(source, R.id.yinhang_layout, "field 'yinhangLayout'", LinearLayout.class);
    target.amountEditText = finder.findRequiredViewAsType(source, R.id.amount_EditText, "field 'amountEditText'", EditText.class);
    // btn_bottom is bound late in the sequence, but its listener behaves like the others. Binding
    // order only affects which missing id is reported first.
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // inputRelativeLayout is cast to the app's InputMethodRelativeLayout. The cast throws if the
    // layout declares a different type for this id.
    target.inputRelativeLayout = finder.findRequiredViewAsType(source, R.id.inputRelativeLayout, "field 'inputRelativeLayout'", InputMethodRelativeLayout.class);
    // left_btn is bound last and only for clicks, so leftBtnView is its only reference.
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
    // The target is the only "already unbound" marker, which is why it is nulled last and checked
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fifteen fields are nulled. The fragment must not use any of them after unbind returns.
    target.titleText = null;
    target.typeTextview = null;
    target.phoneEditText = null;
    target.verifyEditText = null;
    target.againButton = null;
    target.zhifubaoNameEditText = null;
    target.zhifubaoAlipayAccountEditText = null;
    target.zhifubaoLayout = null;
    target.yinhangTextview = null;
    target.yinhangNameEditText = null;
    target.yinhangCardEditText = null;
    target.yinhangLayout = null;
    target.amountEditText = null;
    target.btnBottom = null;
    target.inputRelativeLayout = null;

    // Five listeners are removed to match the five set in the constructor. Each view reference is
    // then released.
    typeTextviewView.setOnClickListener(null);
    typeTextviewView = null;
    againButtonView.setOnClickListener(null);
    againButtonView = null;
    yinhangTextviewView.setOnClickListener(null);
    yinhangTextviewView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
