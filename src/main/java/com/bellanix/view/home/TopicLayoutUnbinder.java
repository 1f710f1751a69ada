/*
 * Binds three view fields of a NewHomeTopicLayout and routes clicks on its more button to
 * target.OnClick. unbind undoes both.
 */
package com.bellanix.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class TopicLayoutUnbinder<T extends NewHomeTopicLayout> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target's field so that unbind can still remove the click listener after that
   * field is nulled.
   */
  private View homeTipicMoreBtnView;

  public TopicLayoutUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageviewA101 = finder.findRequiredViewAsType(source, R.id.imageviewA101, "field 'imageviewA101'", ImageView.class);
    view = finder.findRequiredView(source, R.id.home_tipic_more_btn, "field 'homeTipicMoreBtn' and method 'OnClick'");
    target.homeTipicMoreBtn = finder.castView(view, R.id.home_tipic_more_btn, "field 'homeTipicMoreBtn'", TextView.class);
    homeTipicMoreBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so OnClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.homeTopicGridview = finder.findRequiredViewAsType(source, R.id.home_topic_gridview, "field 'homeTopicGridview'", HomeGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewA101 = null;
    target.homeTipicMoreBtn = null;
    target.homeTopicGridview = null;

    // Removing the listener drops the button's reference to target, which the anonymous listener
    // holds.
    homeTipicMoreBtnView.setOnClickListener(null);
    homeTipicMoreBtnView = null;

    this.target = null;
  }
}
