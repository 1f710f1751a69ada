/*
 * Binds one required view, result_layout as a RecyclerViewContentView, into a
 * UserFavouriteTopicsFragment's resultLayout field. On unbind, that field and the held target are
 * set back to null.
 */
package com.bellanix.fragment.more;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class UserFavouriteTopicsFragment_ViewBinding<T extends UserFavouriteTopicsFragment> implements Unbinder {
  protected T target;

  public UserFavouriteTopicsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultLayout = null;

    this.target = null;
  }
}
