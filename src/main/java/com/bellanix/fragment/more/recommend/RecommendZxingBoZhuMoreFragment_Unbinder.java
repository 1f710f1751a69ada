/*
 * Binds three views from RecommendZxingBoZhuMoreFragment's layout into the fragment's fields, and
 * sends clicks on btn_bottom to the fragment's onClick. unbind reverses this. Each instance binds
 * one source and can be unbound once; a second unbind throws.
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

public class RecommendZxingBoZhuMoreFragment_Unbinder<T extends RecommendZxingBoZhuMoreFragment> implements Unbinder {
  protected T target;

  /**
   * The unbinder keeps its own reference to btn_bottom so unbind can still remove the listener
   * after the fragment's btnBottom field has been set to null.
   */
  private View btnBottomView;

  public RecommendZxingBoZhuMoreFragment_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.inviteCodeTextview = finder.findRequiredViewAsType(source, R.id.invite_code_textview, "field 'inviteCodeTextview'", TextView.class);
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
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
    // A null target means unbind already ran. Calling it again fails at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inviteCodeTextview = null;
    target.imageview = null;
    target.btnBottom = null;

    btnBottomView.setOnClickListener(null);
    btnBottomView = null;

    this.target = null;
  }
}
