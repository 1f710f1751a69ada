/*
 * Tracks a RecyclerView's scrolling to do two things: fade a target view's background in as the
 * list moves down, and call onLoadMore once scrolling stops with the last item on screen.
 * onScrolled keeps a running vertical offset and records the last visible adapter position.
 * onScrollStateChanged then compares that position with the item count. The two callbacks share
 * lastVisiblePosition, so the end of the list can only be detected after onScrolled has updated it
 * at least once. Subclasses supply onLoadMore.
 */
package com.bellanix.view.common.listview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public abstract class EndlessRecyclerOnScrollListener extends
        RecyclerView.OnScrollListener {
    public static enum LayoutManagerType {
        LinearLayout, StaggeredGridLayout, GridLayout
    }

    /**
     * Resolved on the first scroll from the attached layout manager and then kept, so one listener
     * should stay with one kind of manager.
     */
    protected LayoutManagerType layoutManagerType;
    private int scrollState = 0;
    /**
     * Sum of every dy since this listener was created and never reset, so it is the offset from
     * where tracking began.
     */
    private int totalDy = 0;
    private int lastVisiblePosition;
    private View targetView;
    /**
     * Reused buffer for the last position in each span, sized once from the span count.
     */
    private int[] spanLastPositions;

    /**
     * The view may be null, in which case the background fade is skipped. If one is given, it must
     * have a background drawable, because that drawable's alpha is set directly.
     */
    public EndlessRecyclerOnScrollListener(View view) {
        this.targetView = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        totalDy += dy;
        if (targetView != null) {
            int viewHeight = targetView.getHeight();
            // At the starting offset the background is fully transparent.
            if (totalDy == 0) {
                targetView.getBackground().setAlpha(0);
            } else if (totalDy < targetView.getHeight()) {
                // Alpha grows linearly with the offset. With totalDy 50 and a height of 200,
                // percent is 0.25 and alpha is (int) 63.75 = 63. From the view's height onward it
                // stays at 255.
                Float percent = new Float(totalDy) / new Float(viewHeight);
                int alpha = (int) (percent * 255);
                targetView.getBackground().setAlpha(alpha);
            } else {
                targetView.getBackground().setAlpha(255);
            }
        }
        RecyclerView.LayoutManager layoutManager = recyclerView
                .getLayoutManager();
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                // Only these manager kinds can report a last visible position here.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        switch (layoutManagerType) {
            case LinearLayout:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
                break;
            case GridLayout:
                lastVisiblePosition = ((GridLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (spanLastPositions == null) {
                    spanLastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager
                        .findLastVisibleItemPositions(spanLastPositions);
                // Staggered grids report one last position per span, and the largest stands for
                // the list's last visible item, e.g. 9 from {7, 9, 8}.
                lastVisiblePosition = findMaxPosition(spanLastPositions);
                break;
        }
    }

    /**
     * Expects a non-empty array, since positions[0] is read first.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int i : positions) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // While an adapter of this kind holds no items, neither the state nor a load request is
        // recorded.
        if (recyclerView.getAdapter() instanceof HeaderFooterRecyclerAdapter && ((HeaderFooterRecyclerAdapter) recyclerView.getAdapter()).getItems().size() == 0) {
            return;
        }
        this.scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView
                .getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // A load is requested only when scrolling has come to rest, children are laid out, and the
        // recorded last position reaches the final index. With 20 items, a last visible position
        // of 19 triggers it and 18 does not.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= totalItemCount - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
