/*
 * A ViewPager that pages normally and also reports single taps with the current page index.
 */
package com.bellanix.view.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 轮播图用的 ViewPager：滑动照常翻页，单击时回调当前页序号
 */
public class BannerViewPager extends ViewPager {

    private BannerClickListener singleTouchListener;

    private final GestureDetector tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // With no listener set, a tap is detected and then ignored.
            if (singleTouchListener != null) {
                singleTouchListener.onBannerClick(getCurrentItem());
            }
            return true;
        }
    });

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTouchListener(BannerClickListener listener) {
        this.singleTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the gesture detector before normal dispatch, so taps are seen even
        // when a page view handles the touch, while swipes still change pages as usual.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
