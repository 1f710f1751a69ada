/*
 * Robolectric test of the goods result list for a keyword. It searches 维生素 from the search screen,
 * then checks the order of the goods after the sales and price sort buttons and after filters
 * picked in the side filter panel. The helpers tap, pick and label act on the list activity kept
 * in a field. shown turns the rows into goods ids by clicking each one.
 */
package com.bellanix.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class SearchResultListActivityTest {

    private ShopServer server;
    private SearchResultListActivity list;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        AppRunner.settle();
        ApiClient.getInstance().cancelAll();
        server.stop();
    }

    /** The goods found for a keyword, sorted by sales and price both ways, then filtered by country, brand and stock. */
    @Test
    public void sortsAndFiltersTheGoodsFound() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRunner.settle();
        ((EditText) search.findViewById(R.id.search_edittext)).setText("维生素");
        search.findViewById(R.id.right_btn).performClick();
        AppRunner.settle();
        list = Robolectric.buildActivity(SearchResultListActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        assertEquals("[1001, 1002, 1006, 2001]", shown());
        tap(R.id.btn_sort_xiaoliang);
        // The first sales tap keeps the default order; a second tap reverses it.
        assertEquals("[1001, 1002, 1006, 2001]", shown());
        tap(R.id.btn_sort_xiaoliang);
        assertEquals("[2001, 1006, 1002, 1001]", shown());
        tap(R.id.btn_sort_jiage);
        // Price sorts one way on its first tap and the opposite way on the second.
        assertEquals("[1002, 1006, 1001, 2001]", shown());
        tap(R.id.btn_sort_jiage);
        assertEquals("[2001, 1001, 1006, 1002]", shown());

        // The filter panel opens; country row 4 is 美国, and confirming with right_btn leaves only
        // 1006.
        tap(R.id.btn_sort_shaixuan);
        tap(R.id.country_layout);
        pick(4);
        assertEquals("美国", label(R.id.country_textview));
        tap(R.id.right_btn);
        assertEquals("[1006]", shown());

        tap(R.id.btn_sort_shaixuan);
        tap(R.id.country_layout);
        // Country row 0 replaces 美国 before brand row 1 (Swisse) and sb_default are set, which
        // leaves 2001 and 1001.
        pick(0);
        tap(R.id.brand_layout);
        pick(1);
        assertEquals("Swisse", label(R.id.brand_textview));
        tap(R.id.sb_default);
        tap(R.id.right_btn);
        assertEquals("[2001, 1001]", shown());
    }

    private void tap(int id) {
        AppRunner.click(list.findViewById(id));
    }

    /** Picks row {@code i} of the country or brand list shown in the filter. */
    private void pick(int i) {
        // The country and brand choices are a list inside the filter panel, separate from the
        // result rows.
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.root_filter_layout).findViewById(R.id.recycler_view);
        AppRunner.click(rows.findViewHolderForAdapterPosition(i).itemView);
    }

    private String label(int id) {
        return ((TextView) list.findViewById(R.id.root_filter_layout).findViewById(id)).getText().toString();
    }

    /** The ids of the goods listed, in their order on screen. */
    private String shown() {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.result_layout).findViewById(R.id.recycler_view);
        List<Integer> ids = new ArrayList<>();
        // Starts at 1, skipping adapter position 0. Each click starts the goods page, and its
        // goodsid extra gives the row's id.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            row.performClick();
            // Each click's intent is taken off the queue here, so the next row's intent is the one
            // read next.
            ids.add(shadowOf(list).getNextStartedActivity().getIntExtra("goodsid", 0));
        }
        return ids.toString();
    }
}
