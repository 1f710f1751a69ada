/*
 * ButterKnife binder for the image holder; bind hands every lookup to a new unbinder and returns
 * it so the binding can be cleared later.
 */
package com.bellanix.fragment.comment.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentImageViewViewHolder_ViewBinder implements ViewBinder<CommentImageViewViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentImageViewViewHolder target, Object source) {
    return new CommentImageViewViewHolderUnbinder<>(target, finder, source);
  }
}
