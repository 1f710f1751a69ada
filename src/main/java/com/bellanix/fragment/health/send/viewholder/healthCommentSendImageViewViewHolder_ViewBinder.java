/*
 * Hooks the comment-send image holder into ButterKnife: bind builds a binding object that looks up
 * the image view in source and returns it for later unbinding.
 */
package com.bellanix.fragment.health.send.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class healthCommentSendImageViewViewHolder_ViewBinder implements ViewBinder<healthCommentSendImageViewViewHolder> {
  @Override public Unbinder bind(Finder finder, healthCommentSendImageViewViewHolder target, Object source) {
    return new HealthCommentSendImageViewHolderBinding<>(target, finder, source);
  }
}
