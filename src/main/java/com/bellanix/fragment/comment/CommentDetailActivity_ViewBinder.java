/*
 * Lets ButterKnife bind a CommentDetailActivity by handing target, finder and source to a new
 * CommentDetailBinding, returned as the Unbinder.
 */
package com.bellanix.fragment.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentDetailActivity_ViewBinder implements ViewBinder<CommentDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentDetailActivity target, Object source) {
    return new CommentDetailBinding<>(target, finder, source);
  }
}
