/*
 * Supplies per-item margins for a grid RecyclerView, deriving each item's left and right offsets
 * from its column so that every gap between columns comes out equal.
 */
package com.bellanix.view.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;

    private int spacing;

    private boolean includeEdge = false;

    private boolean vertical;

    public GridSpacingDecoration(int spanCount, int spacing, boolean vertical){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean vertical, boolean iterEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
        this.includeEdge = iterEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (vertical){
            // With 3 spans and spacing 30, the columns get left/right of 30/10, 20/20 and 10/30,
            // so inner gaps and both outer edges are all 30; only the first row gets a top offset.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Outer edges get 0 here: with 3 spans and spacing 30 the columns get 0/20, 10/10 and
            // 20/0, so each inner gap is still 30; top and bottom apply only when includeEdge is
            // false.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (!includeEdge) {
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        }
    }
}
