/*
 * Binds a RecommendZxingBoZhuListActivity to its title, a ViewPager under the pager id, two
 * ImageViews and four click sources. right_btn is a TextView, while only_btn, more_btn and
 * left_btn are FrameLayouts. Each click source is both an activity field and forwarded to the
 * activity's onClick(View) through a debouncing listener. unbind nulls all eight fields, then
 * detaches the four listeners through the privately kept views, and throws if run again.
 */
package com.bellanix.fragment.more.recommend;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class RecommendZxingBoZhuListActivity_Unbinder<T extends RecommendZxingBoZhuListActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the four click sources, kept because the activity fields are nulled before
   * the listeners are removed.
   */
  private View rightBtnView;

  private View onlyBtnView;

  private View moreBtnView;

  private View leftBtnView;

  public RecommendZxingBoZhuListActivity_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is viewPager but the id is pager; the two names are linked only here.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    // only_btn and more_btn are typed as FrameLayout, so the layout must use that class or a
    // subclass for both.
    view = finder.findRequiredView(source, R.id.only_btn, "field 'onlyBtn' and method 'onClick'");
    target.onlyBtn = finder.castView(view, R.id.only_btn, "field 'onlyBtn'", FrameLayout.class);
    onlyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'onClick'");
    target.moreBtn = finder.castView(view, R.id.more_btn, "field 'moreBtn'", FrameLayout.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsBottomFirstLine = finder.findRequiredViewAsType(source, R.id.goods_bottom_first_line, "field 'goodsBottomFirstLine'", ImageView.class);
    target.planBottomSecondLine = finder.findRequiredViewAsType(source, R.id.plan_bottom_second_line, "field 'planBottomSecondLine'", ImageView.class);
    // left_btn is bound last and, in this binding, is also stored in the activity's leftBtn field.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'", FrameLayout.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightBtn = null;
    target.viewPager = null;
    target.onlyBtn = null;
    target.moreBtn = null;
    target.goodsBottomFirstLine = null;
    target.planBottomSecondLine = null;
    target.leftBtn = null;

    // Removing each listener before dropping the view means the views no longer reference the
    // activity through the captured target.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    onlyBtnView.setOnClickListener(null);
    onlyBtnView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
