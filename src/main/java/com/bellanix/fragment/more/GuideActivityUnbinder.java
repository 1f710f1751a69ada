/*
 * Butter Knife binding for GuideActivity. The constructor fills viewpager and dotLayout with
 * required views, looks up start_btn once, and uses that one view both as the Button field and as
 * the owner of a debouncing listener calling target.OnClick. unbind nulls the fields, detaches the
 * listener and clears the target, throwing if bindings are already cleared.
 */
package com.bellanix.fragment.more;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class GuideActivityUnbinder<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View startBtnView;

  public GuideActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.dotLayout = finder.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
    // The description names both the field and the method, so a missing view's error message
    // covers both uses.
    view = finder.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'OnClick'");
    target.startBtn = finder.castView(view, R.id.start_btn, "field 'startBtn'", Button.class);
    // Kept after casting so unbind can remove the listener even after startBtn is nulled.
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.dotLayout = null;
    target.startBtn = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;

    this.target = null;
  }
}
