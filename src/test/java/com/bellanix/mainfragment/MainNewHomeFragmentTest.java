/*
 * Robolectric test of the home tab, pager position 0, on the default ShopServer. Each test starts
 * a fresh server and clears CategoryApi's cached tree before the activity is built. One test taps,
 * in turn, a best seller, the banner, the header ad, the A101 slot, a topic, four goods ads, a nav
 * category and the search bar. Each tap is checked through the intent it starts. Then the endless
 * best-seller list grows from 12 to 15 rows after a scroll to its end. The topic block's "more"
 * button moves the pager to the categories tab's brand list.
 */
package com.bellanix.mainfragment;

import static com.bellanix.AppRunner.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.CategoryApi;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.SearchData;
import com.bellanix.fragment.category.adapter.CategoryRightBrandAdapter;
import com.bellanix.fragment.search.SearchActivity;
import com.bellanix.fragment.search.SearchResultListActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.webview.WebViewActivity;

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
public class MainNewHomeFragmentTest {

    private ShopServer server;
    private MainActivity activity;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Cleared before each test so that the category data is fetched from this server and not
        // reused from another test.
        CategoryApi.getInstance().setCategoryData(null);
    }

    @After
    public void stopServer() {
        // Settles before stopping so that work still pending from the test does not outlive the
        // server.
        AppRunner.settle();
        server.stop();
    }

    /** Home tab: nav, ads and best sellers; each tap opens the goods, a web page or a search result. */
    @Test
    public void homeOpensGoodsWebPagesAndSearchResults() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        List<String> shown = AppRunner.showTab(activity, 0);
        // Each text is checked on its own, so a failure names the missing text.
        for (String text : new String[]{"母婴", "纸尿裤", "美国鱼油", "A2奶粉", "a2 Platinum 婴儿奶粉 1段 900g", "花王 妙而舒 纸尿裤 M号 64片"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);

        // Row 1 opens goods 1007.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1007, nextStarted(activity, DetailActivity.class).getIntExtra("goodsid", 0));
        // The banner's first child gets a DOWN and an UP 50 ms apart at the same point rather than
        // a performClick.
        View banner = ((ViewGroup) page.findViewById(R.id.header_banner_view)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        assertEquals(1007, nextStarted(activity, DetailActivity.class).getIntExtra("goodsid", 0));
        page.findViewById(R.id.header_ad_imageview).performClick();
        assertEquals(1001, nextStarted(activity, DetailActivity.class).getIntExtra("goodsid", 0));
        page.findViewById(R.id.imageviewA101).performClick();
        assertEquals(1010, nextStarted(activity, DetailActivity.class).getIntExtra("goodsid", 0));
        GridView topics = (GridView) page.findViewById(R.id.home_topic_gridview);
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        assertEquals("http://m.shop.example/topic-301.html", nextStarted(activity, WebViewActivity.class).getStringExtra("url"));
        // ads 84-87 (new goods, nutrition) link to goods pages: each opens its goods
        int[] ads = {R.id.new_goods_top_imageview, R.id.home_new_goods_gridview, R.id.nutrition_top_btn, R.id.home_nutrition_gridview};
        // The expected id grows by 2 per slot: 1003, 1005, 1007 and 1009 for i from 0 to 3.
        for (int i = 0; i < ads.length; i++) {
            View ad = page.findViewById(ads[i]);
            // The grids get an item click on their first child; the image slots get a plain click.
            if (ad instanceof GridView) ((GridView) ad).performItemClick(((GridView) ad).getChildAt(0), 0, 0); else ad.performClick();
            assertEquals(1003 + 2 * i, nextStarted(activity, DetailActivity.class).getIntExtra("goodsid", 0));
        }

        GridView navi = (GridView) page.findViewById(R.id.header_navi_gridview);
        // Nav position 1 is 母婴, which searches with keyword 母婴 and category 2.
        navi.performItemClick(navi.getChildAt(1), 1, 1);
        AppRunner.settle();
        Intent result = nextStarted(activity, SearchResultListActivity.class);
        assertEquals("母婴", result.getStringExtra("result_keyword"));
        assertEquals(2, result.getIntExtra("result_cat_id", 0));
        // The search result is carried in the intent as a SearchData, and its goods names are
        // compared in order.
        assertEquals("[a2 Platinum 婴儿奶粉 1段 900g, a2 全脂成人奶粉 1kg, 爱他美 白金版 2段 800g, 花王 妙而舒 纸尿裤 M号 64片, 宝宝营养套餐]",
                names(((SearchData) result.getSerializableExtra("result_data")).getGoods()));

        AppRunner.settle();
        page.findViewById(R.id.title_search_layout).performClick();
        nextStarted(activity, SearchActivity.class);

        // the endless list fetches the next page of best sellers at its end
        assertEquals(12, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(11);
        AppRunner.advance(3000);
        assertEquals(15, list.getAdapter().getItemCount());

        // "more" in the topic block shows the brands on the categories tab
        list.scrollToPosition(0);
        AppRunner.settle();
        page.findViewById(R.id.home_tipic_more_btn).performClick();
        AppRunner.advance(1000);
        // The pager now shows item 1, the categories tab, with a CategoryRightBrandAdapter of 6
        // brands.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView brands = (RecyclerView) activity.findViewById(R.id.right_root_layout).findViewById(R.id.recycler_view);
        assertTrue(brands.getAdapter() instanceof CategoryRightBrandAdapter);
        assertEquals(6, brands.getAdapter().getItemCount());
    }

    /**
     * Keeps the order of the result's goods, so the assertion also checks their order.
     */
    private static String names(List<GoodsData> goods) {
        List<String> names = new ArrayList<>();
        for (GoodsData g : goods) {
            names.add(g.getGoods_name());
        }
        return names.toString();
    }
}
