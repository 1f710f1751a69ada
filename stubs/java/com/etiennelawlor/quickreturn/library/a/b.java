/* Stand-in for QuickReturn's QuickReturnRecyclerViewOnScrollListener (obfuscated to
 * com.etiennelawlor.quickreturn.library.a.b, its Builder to b.a): the header slides up out of sight
 * as the list scrolls down and comes back as it scrolls up. */
package com.etiennelawlor.quickreturn.library.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;

public class b extends RecyclerView.OnScrollListener {
    private final View header;
    private final int minHeaderTranslation;
    private int headerDiffTotal;

    private b(a builder) {
        header = builder.header;
        minHeaderTranslation = builder.minHeaderTranslation;
    }

    /**
     * Unlike QuickReturn, only a header moves; there is no footer or snapping.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        headerDiffTotal = Math.min(Math.max(headerDiffTotal - dy, minHeaderTranslation), 0);
        header.setTranslationY(headerDiffTotal);
    }

    /** Builder. */
    public static class a {
        private View header;
        private int minHeaderTranslation;

        /** Only HEADER is used: the view given to a(View) is the one that moves. */
        public a(QuickReturnViewType quickReturnViewType) {
        }

        /** header. */
        public a a(View header) {
            this.header = header;
            return this;
        }

        /** minHeaderTranslation. */
        public a a(int minHeaderTranslation) {
            this.minHeaderTranslation = minHeaderTranslation;
            return this;
        }

        /** build. */
        public b a() {
            return new b(this);
        }
    }
}
