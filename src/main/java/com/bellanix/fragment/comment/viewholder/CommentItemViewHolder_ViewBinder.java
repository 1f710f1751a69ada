/*
 * ButterKnife binder for comment row holders; bind builds the unbinder, which does every view
 * lookup, and hands it back.
 */
package com.bellanix.fragment.comment.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentItemViewHolder_ViewBinder implements ViewBinder<CommentItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentItemViewHolder target, Object source) {
    return new CommentItemViewHolderUnbinder<>(target, finder, source);
  }
}
