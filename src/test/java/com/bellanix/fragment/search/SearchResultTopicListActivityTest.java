/*
 * Robolectric test of the plan result list. Plan pages are first read on the server so their view
 * counts differ. The list's second and third sort entries are then checked to order the plans by
 * views and by newest.
 */
package com.bellanix.fragment.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.AppRunner;
import com.bellanix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class SearchResultTopicListActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        AppRunner.settle();
        server.stop();
    }

    /** The plans found, by most viewed (the plan pages read before) and by newest. */
    @Test
    public void sortsThePlansByViewsAndNewest() {
        // Two reads of plan 303 and one of 301 before the list loads give these plans more reads
        // than the third.
        AppRunner.serverGet("/app/hjk/topic/303");
        AppRunner.serverGet("/app/hjk/topic/303");
        AppRunner.serverGet("/app/hjk/topic/301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultTopicListActivity.class);
        intent.putExtra("result_keyword", "方案");
        SearchResultTopicListActivity plans = Robolectric.buildActivity(SearchResultTopicListActivity.class, intent).setup().get();
        ViewGroup sort = (ViewGroup) plans.findViewById(R.id.sort_layout);
        View list = plans.findViewById(R.id.recycler_view);
        // Sort child 1 orders by views, child 2 by newest.
        AppRunner.click(sort.getChildAt(1));
        assertEquals("[心脑血管养护方案, 男士活力方案, 宝宝成长方案]", AppRunner.texts(list).toString());
        AppRunner.click(sort.getChildAt(2));
        assertEquals("[宝宝成长方案, 心脑血管养护方案, 男士活力方案]", AppRunner.texts(list).toString());
    }
}
