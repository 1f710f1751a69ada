/*
 * Binds a GoodsCommentActivity for ButterKnife. bind casts the untyped target and passes it, with
 * the finder and source, to a new GoodsCommentBinding, which is returned as the Unbinder.
 */
package com.bellanix.fragment.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsCommentActivity_ViewBinder implements ViewBinder {


    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindView(finder, (GoodsCommentActivity) target, source);
    }

    public Unbinder bindView(Finder finder, GoodsCommentActivity target, Object source) {
        return new GoodsCommentBinding<>(target, finder, source);
    }
}
