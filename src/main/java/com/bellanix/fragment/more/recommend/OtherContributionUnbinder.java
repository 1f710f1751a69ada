/*
 * Binds a MyRecommendOtherContributionFragment to six required views: five TextViews and the
 * orde_record_Layout RelativeLayout. Clicks on orde_record_Layout and left_btn go to the
 * fragment's onClick(View) through debouncing listeners. unbind nulls the six fields, removes both
 * listeners through the privately held views and clears target, so only the first call succeeds.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class OtherContributionUnbinder<T extends MyRecommendOtherContributionFragment> implements Unbinder {
  protected T target;

  /**
   * Held privately so unbind can still reach the clickable views after it has nulled the
   * fragment's ordeRecordLayout field; left_btn has no fragment field at all.
   */
  private View ordeRecordLayoutView;

  private View leftBtnView;

  public OtherContributionUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.allContribution = finder.findRequiredViewAsType(source, R.id.all_contribution, "field 'allContribution'", TextView.class);
    target.waittingTextview = finder.findRequiredViewAsType(source, R.id.waitting_textview, "field 'waittingTextview'", TextView.class);
    target.directContributionTextview = finder.findRequiredViewAsType(source, R.id.direct_contribution_textview, "field 'directContributionTextview'", TextView.class);
    target.indirectContributionTextview = finder.findRequiredViewAsType(source, R.id.indirect_contribution_textview, "field 'indirectContributionTextview'", TextView.class);
    // One lookup feeds both the typed field and the listener; castView throws if
    // orde_record_Layout is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.orde_record_Layout, "field 'ordeRecordLayout' and method 'onClick'");
    target.ordeRecordLayout = finder.castView(view, R.id.orde_record_Layout, "field 'ordeRecordLayout'", RelativeLayout.class);
    ordeRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.allContribution = null;
    target.waittingTextview = null;
    target.directContributionTextview = null;
    target.indirectContributionTextview = null;
    target.ordeRecordLayout = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment through
    // target.
    ordeRecordLayoutView.setOnClickListener(null);
    ordeRecordLayoutView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
