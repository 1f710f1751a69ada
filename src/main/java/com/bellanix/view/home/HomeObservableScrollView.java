/*
 * A ScrollView that forwards each scroll position change, after the normal handling, to an
 * optional listener along with itself and the new and old offsets.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动位置变化时通知 ScrollChangeListener（首页据此改变标题栏透明度）
 */
public class HomeObservableScrollView extends ScrollView {

    private ScrollChangeListener scrollViewListener;

    public HomeObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling works as normal and nothing is reported.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
