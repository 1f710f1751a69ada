/*
 * Binds the single HomeUpMarqueeTextView field of a NewHomeUpMarqueerLayout by id and nulls it in
 * unbind, which throws if called twice.
 */
package com.bellanix.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class UpMarqueerLayoutUnbinder<T extends NewHomeUpMarqueerLayout> implements Unbinder {
  protected T target;

  public UpMarqueerLayoutUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Throws at bind time if the source has no such id or holds a view of another class.
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", HomeUpMarqueeTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.target = null;
  }
}
