/*
 * Callback receiving a HomeObservableScrollView's new and previous scroll offsets.
 */
package com.bellanix.view.home;

public interface ScrollChangeListener {
    void onScrollChanged(HomeObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
