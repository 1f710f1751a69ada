/*
 * Attaches sixteen views from a layout to the matching fields of a health header view holder, and
 * later detaches them. The constructor finds each view by its resource id through the Finder,
 * checks its type and stores it on the target. unbind clears the same fields and then drops the
 * target, so each unbinder binds once and releases once.
 */
package com.bellanix.fragment.health.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.CircleImageView;

public class HealthHeaderViewHolderUnbinder<T extends HealthHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType fails if the id is absent from source or the
   * view is not of the named class. The quoted field name is the label used in that failure.
   */
  public HealthHeaderViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.headImageview = finder.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageview'", CircleImageView.class);
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.scoreTextview = finder.findRequiredViewAsType(source, R.id.score_textview, "field 'scoreTextview'", TextView.class);
    target.signDayTextview = finder.findRequiredViewAsType(source, R.id.sign_day_textview, "field 'signDayTextview'", TextView.class);
    target.btnSign = finder.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", LinearLayout.class);
    target.btn01 = finder.findRequiredViewAsType(source, R.id.btn_01, "field 'btn01'", LinearLayout.class);
    target.btn02 = finder.findRequiredViewAsType(source, R.id.btn_02, "field 'btn02'", LinearLayout.class);
    target.btn03 = finder.findRequiredViewAsType(source, R.id.btn_03, "field 'btn03'", LinearLayout.class);
    target.btn04 = finder.findRequiredViewAsType(source, R.id.btn_04, "field 'btn04'", LinearLayout.class);
    target.btn05 = finder.findRequiredViewAsType(source, R.id.btn_05, "field 'btn05'", LinearLayout.class);
    target.btn06 = finder.findRequiredViewAsType(source, R.id.btn_06, "field 'btn06'", LinearLayout.class);
    target.btn07 = finder.findRequiredViewAsType(source, R.id.btn_07, "field 'btn07'", LinearLayout.class);
    target.btn08 = finder.findRequiredViewAsType(source, R.id.btn_08, "field 'btn08'", LinearLayout.class);
    target.btnHjkWhat = finder.findRequiredViewAsType(source, R.id.btn_hjk_what, "field 'btnHjkWhat'", ImageView.class);
    target.headLayout = finder.findRequiredViewAsType(source, R.id.head_Layout, "field 'headLayout'", LinearLayout.class);
    target.topicheadviewtiplayout = finder.findRequiredViewAsType(source, R.id.topic_headview_tip_layout, "field 'topicheadviewtiplayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind has set target to null, a second call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImageview = null;
    target.nameTextview = null;
    target.scoreTextview = null;
    target.signDayTextview = null;
    target.btnSign = null;
    target.btn01 = null;
    target.btn02 = null;
    target.btn03 = null;
    target.btn04 = null;
    target.btn05 = null;
    target.btn06 = null;
    target.btn07 = null;
    target.btn08 = null;
    target.btnHjkWhat = null;
    target.headLayout = null;
    target.topicheadviewtiplayout = null;

    // The reference is dropped last. This lets the holder and its views be collected, and it marks
    // this unbinder as spent for the check above.
    this.target = null;
  }
}
