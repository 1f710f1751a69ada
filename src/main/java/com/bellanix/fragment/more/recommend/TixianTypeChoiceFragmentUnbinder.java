/*
 * Binds TixianTypeChoiceFragment's title and two clickable LinearLayout options, type_zhifubao and
 * type_yinhang, plus a left_btn wired only for clicks. All three click sources feed the fragment's
 * single onClick. unbind nulls the three fields, detaches the three listeners and then clears the
 * target.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class TixianTypeChoiceFragmentUnbinder<T extends TixianTypeChoiceFragment> implements Unbinder {
  protected T target;

  /**
   * The two option layouts and left_btn each have a saved reference here so their listeners can be
   * removed in unbind.
   */
  private View typeZhifubaoView;

  private View typeYinhangView;

  private View leftBtnView;

  public TixianTypeChoiceFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The option views are cast to LinearLayout. A whole layout row acts as the click target and
    // forwards to onClick with itself as the argument.
    view = finder.findRequiredView(source, R.id.type_zhifubao, "field 'typeZhifubao' and method 'onClick'");
    target.typeZhifubao = finder.castView(view, R.id.type_zhifubao, "field 'typeZhifubao'", LinearLayout.class);
    typeZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_yinhang, "field 'typeYinhang' and method 'onClick'");
    target.typeYinhang = finder.castView(view, R.id.type_yinhang, "field 'typeYinhang'", LinearLayout.class);
    typeYinhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn has no fragment field. It is registered only so its clicks reach onClick.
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
    // Fails fast on a second unbind instead of dereferencing views released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.typeZhifubao = null;
    target.typeYinhang = null;

    // Listeners are cleared before each reference is dropped, so no view keeps the anonymous
    // listener that captures the fragment.
    typeZhifubaoView.setOnClickListener(null);
    typeZhifubaoView = null;
    typeYinhangView.setOnClickListener(null);
    typeYinhangView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
