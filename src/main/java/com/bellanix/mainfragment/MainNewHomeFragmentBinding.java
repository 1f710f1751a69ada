/*
 * Binds a MainNewHomeFragment's views and click handlers in one pass, and undoes that binding on
 * request. The constructor looks up each required view through the Finder and stores it on the
 * fragment's field. For three of those views it installs a debouncing listener that forwards
 * clicks to the matching fragment method, and it keeps those three views so unbind can detach the
 * listeners later. unbind clears every field it set, removes the listeners and drops the fragment
 * reference, so it works once per binding.
 */
package com.bellanix.mainfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class MainNewHomeFragmentBinding<T extends MainNewHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the next two view
   * fields.
   */
  private View topSaoView;

  private View topMessageView;

  private View titleSearchLayoutView;

  public MainNewHomeFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the failure raised
    // when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.top_sao_button, "field 'topSaoButton' and method 'top_sao_button'");
    target.topSaoButton = finder.castView(view, R.id.top_sao_button, "field 'topSaoButton'", FrameLayout.class);
    topSaoView = view;
    // The debouncing listener suppresses rapid repeat taps, so top_sao_button runs once per burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.top_sao_button();
      }
    });
    view = finder.findRequiredView(source, R.id.top_messgae_button, "field 'topMessgaeButton' and method 'top_messgae_button'");
    target.topMessgaeButton = finder.castView(view, R.id.top_messgae_button, "field 'topMessgaeButton'", FrameLayout.class);
    topMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.top_messgae_button();
      }
    });
    // No listener is attached here, so the lookup and the cast happen in one call and no view
    // reference is kept.
    target.titleSearchTextview = finder.findRequiredViewAsType(source, R.id.title_search_textview, "field 'titleSearchTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_search_layout, "field 'titleSearchLayout' and method 'title_search_layout'");
    target.titleSearchLayout = finder.castView(view, R.id.title_search_layout, "field 'titleSearchLayout'", FrameLayout.class);
    titleSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.title_search_layout();
      }
    });
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.newMessageIcon = finder.findRequiredViewAsType(source, R.id.new_message_icon, "field 'newMessageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here instead of dereferencing the already
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topSaoButton = null;
    target.topMessgaeButton = null;
    target.titleSearchTextview = null;
    target.titleSearchLayout = null;
    target.titlebar = null;
    target.resultLayout = null;
    target.newMessageIcon = null;

    topSaoView.setOnClickListener(null);
    topSaoView = null;
    topMessageView.setOnClickListener(null);
    topMessageView = null;
    titleSearchLayoutView.setOnClickListener(null);
    titleSearchLayoutView = null;

    // Cleared last, because it is the marker the guard at the top of unbind tests.
    this.target = null;
  }
}
