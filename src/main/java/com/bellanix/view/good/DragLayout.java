/*
 * Stacks its children vertically, each measured to the layout's full size, and shows one page by
 * scrolling to page times height. A drag starts only toward the other page, once the current
 * page's content can scroll no further that way, and the scroll then follows the finger. On
 * release, a pull longer than 80dp switches pages; otherwise the view snaps back. Only the first
 * two children take part in paging, and reaching page 1 calls NextPageListener.
 */
package com.bellanix.view.good;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 商品详情的上下两页：第一页拉到底后继续上拉翻到第二页（图文详情），
 * 第二页拉到顶后继续下拉回到第一页。没有设置 NextPageListener 时不能翻到第二页。
 */
public class DragLayout extends ViewGroup {

    private final int touchSlop;
    private final int switchDistance;
    private NextPageListener nextPageListener;
    /**
     * The current page, only ever 0 or 1.
     */
    private int page;
    private boolean dragging;
    private float downY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        switchDistance = (int) (80 * getResources().getDisplayMetrics().density);
    }

    public void setNextPageListener(NextPageListener nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, getMeasuredWidth(), (i + 1) * height);
        }
        // Re-applies the page offset after every layout, so a size change keeps the current page
        // in view.
        scrollTo(0, page * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY());
                break;
        }
        return dragging;
    }

    private void checkDragStart(float y) {
        // With fewer than two children there is no page to move to, so no drag starts.
        if (getChildCount() < 2) {
            return;
        }
        float dy = y - downY;
        // Page 0 can only be left when a listener is set, which the onNextPage call on release
        // relies on.
        if (page == 0 && dy < -touchSlop && nextPageListener != null && !canScroll(getChildAt(0), 1)) {
            dragging = true;
        } else if (page == 1 && dy > touchSlop && !canScroll(getChildAt(1), -1)) {
            dragging = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // dy is measured from the previous down point before the switch below, so on ACTION_DOWN
        // it goes unused.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev.getY());
                }
                // The offset moves only toward the other page: on page 0, a dy of -150 scrolls to
                // 150, while a downward drag is clamped to 0.
                if (dragging) {
                    // 跟着手指移动，只能朝翻页的方向
                    scrollTo(0, page * getHeight() - (int) (page == 0 ? Math.min(dy, 0) : Math.max(dy, 0)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // switchDistance is 80dp, e.g. 240 px at density 3; the jump to the final page
                    // position is immediate, not animated.
                    if (page == 0 && dy < -switchDistance) {
                        page = 1;
                        nextPageListener.onNextPage();
                    } else if (page == 1 && dy > switchDistance) {
                        page = 0;
                    }
                    scrollTo(0, page * getHeight());
                }
                break;
        }
        return true;
    }

    /**
     * view 或它里面的某个子 View 还能朝 direction 方向滚动（文字标签放不下时也算能滚动，不看它们）
     */
    private boolean canScroll(View view, int direction) {
        // Searches the visible descendants depth-first and stops at the first one that can scroll.
        if (!(view instanceof TextView) && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface NextPageListener {
        /**
         * 翻到了第二页
         */
        void onNextPage();
    }
}
