/*
 * ButterKnife binder for PromotionCloseView. bind casts the target and passes it to bindViews,
 * which returns the unbinder that both performs the lookups and later clears them.
 */
package com.bellanix.goods.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionCloseView_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target,
                                   Object source) {
        return bindViews(finder, (PromotionCloseView) target, source);
    }

    public Unbinder bindViews(Finder finder, PromotionCloseView view, Object source) {
        return new PromotionCloseViewUnbinder<>(view, finder, source);
    }
}
