/*
 * Finds the two list views of a CategoryRightFragment, the result layout and the grid for leaf
 * categories, and stores them in its fields; unbind sets both fields back to null.
 */
package com.bellanix.fragment.category;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class CategoryRightFragmentUnbinder<T extends CategoryRightFragment> implements Unbinder {
  protected T target;

  public CategoryRightFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    // Fails if category_not_child_recycler_view is missing or is not a RecyclerView.
    target.categoryNotChildRecyclerView = finder.findRequiredViewAsType(source, R.id.category_not_child_recycler_view, "field 'categoryNotChildRecyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultLayout = null;
    target.categoryNotChildRecyclerView = null;

    this.target = null;
  }
}
