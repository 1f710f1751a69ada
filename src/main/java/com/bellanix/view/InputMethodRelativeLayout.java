/*
 * A RelativeLayout that reports height-only size changes to a listener, flagging whether the
 * height shrank.
 */
package com.bellanix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 根布局高度变化时判断软键盘的弹出（变矮）和收起（变高）
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    private OnSizeChangedListener onSizeChangedListener;

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度不变只有高度变了，才是软键盘引起的
        if (onSizeChangedListener != null && oldh != 0 && w == oldw && h != oldh) {
            // An oldh of 0 means the first layout, which is skipped; e.g. a height drop from 1800
            // to 1000 at the same width reports isShow true.
            onSizeChangedListener.onSizeChanged(h < oldh, w, h);
        }
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(boolean isShow, int w, int h);
    }
}
