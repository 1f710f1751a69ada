/*
 * Binds a HotCommentListActivity for ButterKnife. bind casts the untyped target and passes it,
 * with the finder and source, to a new HotCommentListBinding, which is returned as the Unbinder.
 */
package com.bellanix.fragment.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotCommentListActivity_ViewBinder implements ViewBinder {


    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindView(finder, (HotCommentListActivity) target, source);
    }

    public Unbinder bindView(Finder finder, HotCommentListActivity target, Object source) {
        return new HotCommentListBinding<>(target, finder, source);
    }
}
