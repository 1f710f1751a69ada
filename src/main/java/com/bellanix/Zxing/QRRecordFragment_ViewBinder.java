/*
 * Creates the ButterKnife binding for the history fragment's views and clicks, returned as an
 * Unbinder for releasing them.
 */
package com.bellanix.Zxing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRRecordFragment_ViewBinder implements ViewBinder<QRRecordFragment> {
    @Override
    public Unbinder bind(Finder finder, QRRecordFragment target, Object source) {
        return new QRRecordFragment_ViewBinding<>(target, finder, source);
    }
}
