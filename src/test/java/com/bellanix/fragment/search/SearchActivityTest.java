/*
 * Robolectric tests of the search screen. A hot word opens the mixed result screen, whose goods,
 * plan and more-goods entries each start their own screen. A keyword in plan mode opens the plan
 * list, the history keeps searched words until cleared, and a blank keyword starts nothing and
 * leaves no history. Each step builds the next activity from the intent that nextStarted returns.
 */
package com.bellanix.fragment.search;

import static com.bellanix.AppRunner.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.ApiClient;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.fragment.health.TopicDetailActivity;
import com.bellanix.goods.DetailActivity;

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
public class SearchActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        // Settling and cancelling all ApiClient requests first leaves none outstanding when the
        // server stops.
        AppRunner.settle();
        ApiClient.getInstance().cancelAll();
        server.stop();
    }

    /** Hot word, keyword of goods or plans: each opens its result screen, and the history keeps the words until cleared. */
    @Test
    public void searchesGoodsAndPlansAndKeepsHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRunner.settle();
        View hotWords = search.findViewById(R.id.hotword_layout);
        assertEquals("[鱼油, 奶粉, 维生素, 纸尿裤, 面霜, 套餐]", AppRunner.texts(hotWords).toString());
        // Hot word views carry their word as a tag, so one can be found by its text.
        hotWords.findViewWithTag("鱼油").performClick();
        AppRunner.settle();
        SearchResultActivity all = Robolectric.buildActivity(SearchResultActivity.class, nextStarted(search, SearchResultActivity.class)).setup().get();
        // Every text on the result screen in view order, which pins the goods, the plan and the
        // counts together.
        assertEquals("[返回, 消息, 阅读全文, 鱼油, 商品, 查看更多商品, 3, Blackmores 深海鱼油 400粒, 400粒/瓶, 500, 100%, 无腥味鱼油, 169, GNC 深海鱼油 1000mg 100粒, 100粒/瓶, 150, 美国原装鱼油, 139, "
                + "男士活力套餐, 套餐, 35, 复合维生素+深海鱼油, 299, 3, 查看更多商品, 鱼油]", AppRunner.texts(all.findViewById(android.R.id.content)).toString());
        RecyclerView goods = (RecyclerView) all.findViewById(R.id.recycler_view);
        // Adapter position 2 holds the goods with id 1005.
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1005, nextStarted(all, DetailActivity.class).getIntExtra("goodsid", 0));
        all.findViewById(R.id.one_read_layout).performClick();
        // The plan block passes its topic as a serialized HealthHomeTopic in the data extra.
        assertEquals("心脑血管养护方案", ((HealthHomeTopic) nextStarted(all, TopicDetailActivity.class).getSerializableExtra("data")).getTitle());
        all.findViewById(R.id.goods_title_layout).findViewById(R.id.item_layout).performClick();
        // The more-goods entry opens the full goods list; nextStarted checks its class.
        nextStarted(all, SearchResultListActivity.class);

        // back on the search screen: the history, then plans only for a new word and for a history word
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRunner.settle();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, history.getVisibility());
        search.findViewById(R.id.type_textview).performClick();
        // The type picker is a popup window; choosing its plan entry switches the type label to
        // 方案.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.project_textview).performClick();
        assertEquals("方案", ((android.widget.TextView) search.findViewById(R.id.type_textview)).getText().toString());
        ((EditText) search.findViewById(R.id.search_edittext)).setText("宝宝");
        // With the type set to plans, the search opens SearchResultTopicListActivity rather than
        // the goods results.
        search.findViewById(R.id.right_btn).performClick();
        AppRunner.settle();
        Activity plans = Robolectric.buildActivity(SearchResultTopicListActivity.class, nextStarted(search, SearchResultTopicListActivity.class)).setup().get();
        assertEquals("[宝宝成长方案]", AppRunner.texts(plans.findViewById(R.id.recycler_view)).toString());

        // Position 1 of the history holds 鱼油; since the type is still plans, it also opens the
        // plan list.
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        AppRunner.settle();
        assertEquals("鱼油", nextStarted(search, SearchResultTopicListActivity.class).getStringExtra("result_keyword"));
        search.findViewById(R.id.btn_clean).performClick();
        // Clearing hides the history at once, and a fresh screen then shows the hot words.
        assertEquals(View.GONE, history.getVisibility());
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.hotword_layout).getVisibility());
    }

    /** An empty keyword searches nothing and leaves no history. */
    @Test
    public void emptyKeywordSearchesNothing() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRunner.settle();
        ((EditText) search.findViewById(R.id.search_edittext)).setText("   ");
        search.findViewById(R.id.right_btn).performClick();
        AppRunner.settle();
        assertNull(shadowOf(search).getNextStartedActivity());
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A fresh screen has no history to show, so the blank search recorded no word.
        assertEquals(View.GONE, search.findViewById(R.id.recycler_view).getVisibility());
    }
}
