/*
 * Binds four views of RecommendZxingBoZhuOnlyFragment into its fields and attaches click listeners
 * to three buttons: btn_bottom, copy_btn and send_btn. Every listener forwards the clicked view to
 * the one onClick method on the fragment, so that method must tell the buttons apart by the view
 * it receives. unbind clears the fields, detaches the three listeners and then drops the target,
 * after which any further unbind throws.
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

public class RecommendZxingBoZhuOnlyFragment_Unbinder<T extends RecommendZxingBoZhuOnlyFragment> implements Unbinder {
  protected T target;

  private View btnBottomView;

  /**
   * copy_btn and send_btn get a listener but no fragment field. These unbinder fields are
   * therefore the only references unbind has for detaching them.
   */
  private View copyBtnView;

  private View sendBtnView;

  public RecommendZxingBoZhuOnlyFragment_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.inviteCodeTextview = finder.findRequiredViewAsType(source, R.id.invite_code_textview, "field 'inviteCodeTextview'", TextView.class);
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.copyTextview = finder.findRequiredViewAsType(source, R.id.copy_textview, "field 'copyTextview'", TextView.class);
    // findRequiredView throws when the id is absent from source, so a layout without btn_bottom
    // fails during binding and not later on a click. The description string becomes part of that
    // error message.
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    // The debouncing listener ignores a click that arrives before it has re-armed after the
    // previous one. It then hands the view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_btn, "method 'onClick'");
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_btn, "method 'onClick'");
    sendBtnView = view;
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
    // A null target means bindings were already cleared, so a second unbind stops here before it
    // can touch the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inviteCodeTextview = null;
    target.imageview = null;
    target.copyTextview = null;
    target.btnBottom = null;

    // Listeners are removed through the unbinder's own references because the fragment fields were
    // just set to null and copy_btn and send_btn never had fields.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;

    this.target = null;
  }
}
