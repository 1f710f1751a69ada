/*
 * A TextView subclass that adds no behaviour beyond the constructor used for XML inflation.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 首页滚动消息的文字，由 NewHomeUpMarqueerLayout 定时换文本
 */
public class HomeUpMarqueeTextView extends TextView {

    public HomeUpMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
