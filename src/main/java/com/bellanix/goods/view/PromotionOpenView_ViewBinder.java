/*
 * ButterKnife binder for PromotionOpenView. bind casts the target and hands it to bindViews, which
 * creates the unbinder that assigns contentLayout and can later clear it.
 */
package com.bellanix.goods.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionOpenView_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target,
                                   Object source) {
        return bindViews(finder, (PromotionOpenView) target, source);
    }

    public Unbinder bindViews(Finder finder, PromotionOpenView view, Object source) {
        return new PromotionOpenViewUnbinder<>(view, finder, source);
    }
}
