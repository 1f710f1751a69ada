/*
 * Binds RecommendZxingChooseFragment's title text and two clickable RelativeLayouts, plus a
 * left_btn that is wired only for clicks. All three clickable views send their clicks to the
 * fragment's single onClick. unbind undoes the field assignments and listeners in one pass and
 * works only once.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class RecommendZxingChooseFragment_Unbinder<T extends RecommendZxingChooseFragment> implements Unbinder {
  protected T target;

  /**
   * Saved separately from the fragment's vipLayout field so the listener can still be removed
   * after that field is nulled during unbind.
   */
  private View vipLayoutView;

  private View bozhuLayoutView;

  private View leftBtnView;

  public RecommendZxingChooseFragment_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description names both the field and the method because this view serves both. Finder
    // puts this text into the exception it throws when the id is missing.
    view = finder.findRequiredView(source, R.id.vip_layout, "field 'vipLayout' and method 'onClick'");
    target.vipLayout = finder.castView(view, R.id.vip_layout, "field 'vipLayout'", RelativeLayout.class);
    vipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bozhu_layout, "field 'bozhuLayout' and method 'onClick'");
    target.bozhuLayout = finder.castView(view, R.id.bozhu_layout, "field 'bozhuLayout'", RelativeLayout.class);
    bozhuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn is looked up only to receive clicks. No fragment field holds it, so leftBtnView is
    // its sole reference.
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
    // The target doubles as an "already unbound" flag: it is nulled last, and a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.vipLayout = null;
    target.bozhuLayout = null;

    // Each saved view has its listener set to null before the reference is dropped, which stops
    // the view from holding the anonymous listener and, through it, the fragment.
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
    bozhuLayoutView.setOnClickListener(null);
    bozhuLayoutView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
