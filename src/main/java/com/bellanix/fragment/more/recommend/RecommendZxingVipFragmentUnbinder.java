/*
 * Binds seven views of RecommendZxingVipFragment into its fields and forwards clicks from
 * right_btn, copy_btn, send_btn and left_btn to the fragment's onClick. The text and image views
 * are bound without listeners. unbind nulls the seven fields, detaches the four listeners, and
 * then clears the target so a second call throws.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class RecommendZxingVipFragmentUnbinder<T extends RecommendZxingVipFragment> implements Unbinder {
  protected T target;

  /**
   * One saved view per clicked id. These are needed because unbind clears the fragment fields
   * first, and left_btn has no field at all.
   */
  private View rightBtnView;

  private View copyBtnView;

  private View sendBtnView;

  private View leftBtnView;

  public RecommendZxingVipFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // right_btn is cast to a TextView, not a Button. A clickable view of any type works with this
    // pattern as long as the layout's widget matches the cast.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step. It throws if the id is
    // missing or the view is not a TextView.
    target.inviteCodeTextview = finder.findRequiredViewAsType(source, R.id.invite_code_textview, "field 'inviteCodeTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClick'");
    target.copyBtn = finder.castView(view, R.id.copy_btn, "field 'copyBtn'", Button.class);
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = finder.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.copyTextview = finder.findRequiredViewAsType(source, R.id.copy_textview, "field 'copyTextview'", TextView.class);
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // left_btn is bound last and only for clicks. Its listener forwards to the same onClick as the
    // three named buttons.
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
    // Fails fast on a repeated unbind. Without this check, the listener removal below would
    // dereference views that had already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightBtn = null;
    target.inviteCodeTextview = null;
    target.copyBtn = null;
    target.sendBtn = null;
    target.copyTextview = null;
    target.imageview = null;

    // Four listeners are detached through the unbinder's saved views, matching the four listeners
    // attached in the constructor.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
