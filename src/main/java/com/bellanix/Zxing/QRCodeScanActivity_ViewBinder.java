/*
 * Creates the ButterKnife binding that wires the activity's annotated views and clicks, returned
 * as an Unbinder for releasing them.
 */
package com.bellanix.Zxing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeScanActivity_ViewBinder implements ViewBinder<QRCodeScanActivity> {
    @Override
    public Unbinder bind(Finder finder, QRCodeScanActivity target, Object source) {
        return new QRCodeScanActivity_ViewBinding<>(target, finder, source);
    }
}
