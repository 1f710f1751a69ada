/*
 * Gives ButterKnife the binder for the popup fragment. bind builds a
 * MainHomeFavorablePopFragemtnBinding that resolves views from source and returns it as the
 * Unbinder.
 */
package com.bellanix.fragment.favorable.pop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeFavorablePopFragemtn_ViewBinder implements ViewBinder<MainHomeFavorablePopFragemtn> {
    @Override
    public Unbinder bind(Finder finder, MainHomeFavorablePopFragemtn target, Object source) {
        return new MainHomeFavorablePopFragemtnBinding<MainHomeFavorablePopFragemtn>(target, finder,
                source);
    }
}
