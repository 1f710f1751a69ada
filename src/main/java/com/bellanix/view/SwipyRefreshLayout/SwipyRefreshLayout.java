/*
 * Wraps one scrollable child plus a ProgressBar it adds itself, turning an overscroll drag at the
 * child's top, or with direction BOTH its bottom, into a listener call. Both touch handlers share
 * downY and dragging, and checkDragStart decides when a drag begins. Each move sets distance,
 * which onLayout reads to place the indicator. A release past triggerDistance calls startRefresh,
 * and all touches are then ignored until setRefreshing(false).
 */
package com.bellanix.view.SwipyRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 下拉刷新 / 上拉加载更多的容器，包住一个可滚动的子 View。
 * 子 View 滚到顶部后继续下拉（或滚到底部后继续上拉）超过一定距离，松手即通知监听者。
 */
public class SwipyRefreshLayout extends ViewGroup {

    private final ProgressBar progressView;
    private final int touchSlop;
    private final float density;
    private int circleDiameter;
    private int circleMarginTop;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private boolean fromBottom;
    private float downY;
    /**
     * Current indicator offset in pixels, from 0 (hidden) up to triggerDistance; onLayout places
     * the circle from it.
     */
    private int distance;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
        circleDiameter = (int) (40 * density);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        // The indicator is a real child, so getTarget has to skip it when looking for the content
        // view.
        addView(progressView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    /**
     * 圆圈大小：0 大号，其它为默认大小
     */
    public void setSize(int size) {
        // Example: size 0 at density 3 gives 168 px, which makes the trigger distance 336 px.
        circleDiameter = (int) ((size == 0 ? 56 : 40) * density);
        requestLayout();
    }

    /**
     * 顶部有悬浮头部时，圆圈从头部下方出现
     */
    public void setCircleView_marginTop(int marginTop) {
        circleMarginTop = marginTop;
        requestLayout();
    }

    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    /**
     * @param notify 为 true 时同时通知监听者下拉刷新，和手动下拉一样
     */
    public void setRefreshing(boolean refreshing, boolean notify) {
        // Only a request that both starts and notifies goes through startRefresh and reaches the
        // listener; otherwise only the state and the indicator change, always at the top edge.
        if (refreshing && notify) {
            startRefresh(false);
        } else {
            this.refreshing = refreshing;
            fromBottom = false;
            showIndicator(refreshing ? triggerDistance() : 0);
        }
    }

    private void startRefresh(boolean bottom) {
        refreshing = true;
        fromBottom = bottom;
        showIndicator(triggerDistance());
        if (listener == null) {
            return;
        }
        if (bottom) {
            listener.onPullLoadMore();
        } else {
            // SwipeRefreshListener implementations get hideTitleBar before the refresh callback.
            if (listener instanceof SwipeRefreshListener) {
                ((SwipeRefreshListener) listener).hideTitleBar();
            }
            listener.onPullRefresh();
        }
    }

    private int triggerDistance() {
        return circleDiameter * 2;
    }

    private void showIndicator(int distance) {
        this.distance = distance;
        progressView.setVisibility(distance > 0 ? VISIBLE : GONE);
        requestLayout();
    }

    private View getTarget() {
        // Returns the first child that is not the indicator, or null, which makes both touch
        // handlers ignore events.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progressView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Moves the indicator to the end of the child list so it is drawn over the inflated
        // content.
        bringChildToFront(progressView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = getTarget();
        if (target != null) {
            // The content is forced to exactly the area inside the padding, and the indicator to a
            // square of the current diameter.
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int circleSpec = MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY);
        progressView.measure(circleSpec, circleSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        }
        int left = (width - circleDiameter) / 2;
        // From the top, the circle sits fully above the edge at distance 0 and slides down; e.g.
        // diameter 120, margin 0 and distance 240 give top 120. From the bottom, height 1000 and
        // distance 240 give top 760.
        int top = fromBottom ? height - distance : circleMarginTop + distance - circleDiameter;
        progressView.layout(left, top, left + circleDiameter, top + circleDiameter);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 子 View 滚到边缘后仍要能拦截拖动，所以只转告上层，不关掉自己的拦截
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true once dragging starts takes the rest of the gesture away from the child.
        return dragging;
    }

    private void checkDragStart(float y) {
        View target = getTarget();
        float dy = y - downY;
        // A positive dy means the finger moved down. Pulling down counts only when the child
        // cannot scroll further toward its top, and pulling up only with BOTH when it cannot
        // scroll toward its bottom.
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            dragging = true;
            fromBottom = false;
        } else if (dy < -touchSlop && direction == SwipyRefreshLayoutDirection.BOTH && !target.canScrollVertically(1)) {
            dragging = true;
            fromBottom = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // Events arrive here directly when no child took the down event, so the drag
                    // start must be checked here too.
                    checkDragStart(ev.getY());
                }
                if (dragging) {
                    // The indicator follows half the finger travel, capped at the trigger
                    // distance: 300 px of travel with a 240 px trigger gives 150 px.
                    showIndicator((int) Math.min(Math.abs(ev.getY() - downY) / 2, triggerDistance()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A refresh starts only on ACTION_UP with the indicator at the full trigger
                    // distance; a cancel or a short pull retracts it.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= triggerDistance()) {
                        startRefresh(fromBottom);
                    } else {
                        showIndicator(0);
                    }
                }
                break;
        }
        // Always consumes the event so the later events of the gesture keep arriving here.
        return true;
    }

    /**
     * 下拉刷新 / 上拉加载更多的回调。各页面给这两个动作起过不同的名字，
     * 这里依次转交，实现类只需覆盖自己用的那一个。
     */
    public interface OnRefreshListener {
        // 下拉刷新
        default void onPullRefresh() {
            // Each default forwards to the next name in the chain, so overriding any one of them
            // receives the call, and overriding an earlier one stops the later ones from running.
            onRefresh();
        }

        default void onRefresh() {
            onRefreshTop();
        }

        default void onRefreshTop() {
            reloadAll();
        }

        default void reloadAll() {
        }

        // 上拉加载更多
        default void onPullLoadMore() {
            onLoadMore2();
        }

        default void onLoadMore2() {
            onLoadMore();
        }

        default void onLoadMore() {
        }
    }

    /**
     * 首页用：下拉刷新开始时隐藏标题栏，数据回来后页面自己再显示
     */
    public interface SwipeRefreshListener extends OnRefreshListener {
        default void hideTitleBar() {
            hideTitlebar();
        }

        default void hideTitlebar() {
        }

        default void showTitleBar() {
            showTitlebar();
        }

        default void showTitlebar() {
        }
    }
}
