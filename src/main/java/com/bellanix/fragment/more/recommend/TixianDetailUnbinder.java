/*
 * Binds the fourteen display views of MyRecommendTixianDetailFragment into its fields. These are
 * text views for the record's values, two layouts that contain some of them, a divider image and a
 * bottom layout. Only left_btn receives a click listener, which forwards to the fragment's
 * onClick. unbind nulls all fourteen fields and the listener, and it can run only once.
 */
package com.bellanix.fragment.more.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

/**
 * T is bounded by MyRecommendTixianDetailFragment, so the constructor can assign that fragment's
 * fields directly, including in subclasses.
 */
public class TixianDetailUnbinder<T extends MyRecommendTixianDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The only saved view, because left_btn is the one view here that gets a listener unbind must
   * later remove.
   */
  private View leftBtnView;

  public TixianDetailUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws if its id is missing or the view has the wrong
    // type, so the layout must contain all fourteen ids.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.snTextview = finder.findRequiredViewAsType(source, R.id.sn_textview, "field 'snTextview'", TextView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.createTimeTextview = finder.findRequiredViewAsType(source, R.id.create_time_textview, "field 'createTimeTextview'", TextView.class);
    target.statusTextview = finder.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextview'", TextView.class);
    // causeLayout and its inner causeTextview are bound as separate fields, so the fragment can
    // show or hide the layout independently of setting the text.
    target.causeLayout = finder.findRequiredViewAsType(source, R.id.cause_layout, "field 'causeLayout'", RelativeLayout.class);
    target.causeTextview = finder.findRequiredViewAsType(source, R.id.cause_textview, "field 'causeTextview'", TextView.class);
    target.lineImageview = finder.findRequiredViewAsType(source, R.id.line_imageview, "field 'lineImageview'", ImageView.class);
    target.amountTextview = finder.findRequiredViewAsType(source, R.id.amount_textview, "field 'amountTextview'", TextView.class);
    target.typeTextview = finder.findRequiredViewAsType(source, R.id.type_textview, "field 'typeTextview'", TextView.class);
    target.realnameLayout = finder.findRequiredViewAsType(source, R.id.realname_layout, "field 'realnameLayout'", LinearLayout.class);
    target.realnameTextview = finder.findRequiredViewAsType(source, R.id.realname_textview, "field 'realnameTextview'", TextView.class);
    target.accountTextview = finder.findRequiredViewAsType(source, R.id.account_textview, "field 'accountTextview'", TextView.class);
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Only left_btn is clickable in this layout. Its debouncing listener passes the view to the
    // fragment's onClick.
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
    // A repeated unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fourteen display fields are nulled so the fragment no longer references the detached
    // view hierarchy.
    target.titleText = null;
    target.snTextview = null;
    target.nameTextview = null;
    target.createTimeTextview = null;
    target.statusTextview = null;
    target.causeLayout = null;
    target.causeTextview = null;
    target.lineImageview = null;
    target.amountTextview = null;
    target.typeTextview = null;
    target.realnameLayout = null;
    target.realnameTextview = null;
    target.accountTextview = null;
    target.bottomLayout = null;

    // The listener is detached through the saved reference, because the fragment never held
    // left_btn in a field.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
