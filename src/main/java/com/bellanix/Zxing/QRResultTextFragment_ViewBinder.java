/*
 * Creates the ButterKnife binding for the text result fragment's views and close click, returned
 * as an Unbinder for releasing them.
 */
package com.bellanix.Zxing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRResultTextFragment_ViewBinder implements ViewBinder<QRResultTextFragment> {
    @Override
    public Unbinder bind(Finder finder, QRResultTextFragment target, Object source) {
        return new QRResultTextFragment_ViewBinding<>(target, finder, source);
    }
}
