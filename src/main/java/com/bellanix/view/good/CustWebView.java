/*
 * A WebView subclass that adds only the constructor used when inflating from XML.
 */
package com.bellanix.view.good;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品图文详情页的 WebView
 */
public class CustWebView extends WebView {

    public CustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
