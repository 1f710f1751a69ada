/*
 * ButterKnife binder for hot-comment holders; bind creates the unbinder, which performs every
 * lookup, and returns it for unbind later.
 */
package com.bellanix.fragment.comment.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotCommentItemViewHolder_ViewBinder implements ViewBinder<HotCommentItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HotCommentItemViewHolder target, Object source) {
    return new HotCommentItemViewHolderUnbinder<>(target, finder, source);
  }
}
