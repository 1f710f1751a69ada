/*
 * Binds the footer's clean button into SearchHistoryFooterView.btnclean and forwards its debounced
 * taps to the view's onClick(View); unbind() clears both the field and the listener.
 */
package com.bellanix.fragment.search.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class SearchHistoryFooterView_ViewBinding<T extends SearchHistoryFooterView> implements Unbinder {
  protected T target;

  private View btncleanView;

  public SearchHistoryFooterView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_clean, "field 'btnclean' and method 'onClick'");
    target.btnclean = finder.castView(view, R.id.btn_clean, "field 'btnclean'", TextView.class);
    btncleanView = view;
    // The anonymous listener captures the final target, so unbind() must remove it or the button
    // would keep calling into a released target.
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

    target.btnclean = null;

    btncleanView.setOnClickListener(null);
    btncleanView = null;

    this.target = null;
  }
}
