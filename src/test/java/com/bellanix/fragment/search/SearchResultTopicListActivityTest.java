/*
 * Robolectric check of the topic search results against a local ShopServer: it sorts the found
 * plans by views and by newest, then pulls up on the list and expects the end-of-list toast.
 */
package com.bellanix.fragment.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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
        // Settling first lets queued work run while the server is still up.
        AppRunner.settle();
        server.stop();
    }

    /** The plans found, by most viewed (the plan pages read before) and by newest; a pull up says there are no more. */
    @Test
    public void sortsThePlansByViewsAndNewest() {
        // Two reads of topic 303 and one of 301 set the view counts that fix the by-views order
        // asserted below.
        AppRunner.serverGet("/app/hjk/topic/303");
        AppRunner.serverGet("/app/hjk/topic/303");
        AppRunner.serverGet("/app/hjk/topic/301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultTopicListActivity.class);
        intent.putExtra("result_keyword", "方案");
        SearchResultTopicListActivity plans = Robolectric.buildActivity(SearchResultTopicListActivity.class, intent).setup().get();
        ViewGroup sort = (ViewGroup) plans.findViewById(R.id.sort_layout);
        View list = plans.findViewById(R.id.recycler_view);
        // Children 1 and 2 of the sort bar are the by-views and newest sorts.
        AppRunner.click(sort.getChildAt(1));
        assertEquals("[心脑血管养护方案, 男士活力方案, 宝宝成长方案]", AppRunner.texts(list).toString());
        AppRunner.click(sort.getChildAt(2));
        assertEquals("[宝宝成长方案, 心脑血管养护方案, 男士活力方案]", AppRunner.texts(list).toString());

        View swipe = ((RecyclerViewContentView) plans.findViewById(R.id.result_layout)).getSwipe_container();
        // A synthetic drag at x 10 from y 1000 up to 400 over 30 ms (down, two moves, up) on the
        // swipe container is the pull up.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 700, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }
}
