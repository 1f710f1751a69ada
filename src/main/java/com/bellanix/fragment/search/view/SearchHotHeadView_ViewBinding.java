/*
 * Looks up the hot_layout LinearLayout in source and stores it in SearchHotHeadView.hotLayout;
 * unbind() sets that field back to null and throws if it is called a second time.
 */
package com.bellanix.fragment.search.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class SearchHotHeadView_ViewBinding<T extends SearchHotHeadView> implements Unbinder {
  protected T target;

  public SearchHotHeadView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.hotLayout = finder.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotLayout = null;

    this.target = null;
  }
}
