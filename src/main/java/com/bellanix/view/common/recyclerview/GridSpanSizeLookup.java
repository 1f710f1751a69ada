/*
 * Gives the header and footer rows of a HeaderFooterRecyclerAdapter the full width of a grid and
 * every other row a single span. With a span count of 3, a header at position 0 returns 3 and an
 * item returns 1.
 */
package com.bellanix.view.common.recyclerview;

import android.support.v7.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderFooterRecyclerAdapter adapter;
    private final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(HeaderFooterRecyclerAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions here are adapter positions, which include the header's slot.
        boolean isHeader = adapter.isHeaderPosition(position);
        boolean isFooter = adapter.isFooterPosition(position);
        boolean isHeaderOrFooter = isHeader || isFooter;

        if (isHeaderOrFooter) { // Header and Footer take the full span
            return layoutManager.getSpanCount();
        }
        else { // items are 1/span length, ie: 1/2 or 1/3
            return 1;
        }
    }
}
