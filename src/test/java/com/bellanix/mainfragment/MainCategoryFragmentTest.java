/*
 * Robolectric test of MainActivity's categories tab against a ShopServer started from an edited
 * copy of the bundled catalogue. The catalogue gets a third-level category with id 211, and one
 * goods entry is moved into it. CategoryApi's cached tree is then cleared so the activity loads
 * the edited tree. The test taps a sub-category in the right grid, a sub-sub-category after
 * switching the left list, and a brand, checking the extras of each started intent and the goods
 * each result screen lists. The After hook settles, cancels ApiClient's requests and only then
 * stops the server.
 */
package com.bellanix.mainfragment;

import static com.bellanix.AppRunner.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.ApiClient;
import com.bellanix.api.CategoryApi;
import com.bellanix.fragment.search.SearchResultActivity;
import com.bellanix.fragment.search.SearchResultListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MainCategoryFragmentTest {

    /**
     * Started inside the test rather than in a Before method, because the catalogue it serves is
     * edited first.
     */
    private ShopServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        // Settling and cancelling come before the stop so that no request from this test is still
        // aimed at the server when it goes away.
        AppRunner.settle();
        ApiClient.getInstance().cancelAll();
        server.stop();
    }

    /** Categories tab: a sub-category, a sub-sub-category or a brand runs the search and opens its result. */
    @Test
    public void categoriesAndBrandsOpenTheirResults() {
        // 奶粉 gets a category of its own (婴儿奶粉) holding the a2 Platinum
        JsonObject cat = JsonParser.parseReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Same shape as the nodes it joins: an id, a name and an empty child array, so the new
        // node has no level below it.
        JsonObject infant = new JsonObject();
        infant.addProperty("cat_id", 211);
        infant.addProperty("name", "婴儿奶粉");
        infant.add("child", new JsonArray());
        // The path categories[1].child[0].child is the first sub-category of the second top
        // category; the assertion further down shows this as 奶粉 under 母婴.
        cat.getAsJsonArray("categories").get(1).getAsJsonObject().getAsJsonArray("child").get(0).getAsJsonObject()
                .getAsJsonArray("child").add(infant);
        // Goods index 6 gets catId 211; the later assertion shows that the a2 Platinum is the only
        // goods listed for the new category.
        cat.getAsJsonArray("goods").get(6).getAsJsonObject().addProperty("catId", 211);
        server = ShopServer.start(cat.toString());
        // Without this the activity could reuse a tree cached by an earlier test and never show
        // 婴儿奶粉.
        CategoryApi.getInstance().setCategoryData(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();

        // showTab returns the visible texts: the tab labels first, then the first category page
        // with 维生素, 鱼油 and 益生菌.
        assertEquals("[搜索, 消息, 营养保健, 母婴, 美妆个护, 品牌导航, 维生素, 鱼油, 益生菌]", AppRunner.showTab(activity, 1).toString());
        View page = activity.findViewById(R.id.right_root_layout);
        RecyclerView grid = (RecyclerView) page.findViewById(R.id.category_not_child_recycler_view);
        // Grid position 2 is the entry whose search returns the fish oil goods; the intent below
        // carries category 12.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.name_textview).performClick();
        AppRunner.settle();
        Intent fishOil = nextStarted(activity, SearchResultActivity.class);
        assertEquals(12, fishOil.getIntExtra("result_cat_id", 0));
        // The captured intent is replayed into a fresh SearchResultActivity, so the result page is
        // built exactly from the extras the tab sent.
        List<String> shown = AppRunner.texts(Robolectric.buildActivity(SearchResultActivity.class, fishOil).setup().get()
                .findViewById(R.id.result_layout));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("鱼油", "Blackmores 深海鱼油 400粒", "GNC 深海鱼油 1000mg 100粒")));

        RecyclerView left = (RecyclerView) activity.findViewById(R.id.left_root_layout).findViewById(R.id.recycler_view);
        // Left position 1 switches the right side to the rows of 母婴, shown in result_layout
        // instead of the flat grid.
        left.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        AppRunner.settle();
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.result_layout).findViewById(R.id.recycler_view);
        // Each sub-category row is followed by its 查看全部 entry; 婴儿奶粉 appears under 奶粉 because of
        // the edit at the top.
        assertEquals("[奶粉, 查看全部, 婴儿奶粉, 纸尿裤, 查看全部]", AppRunner.texts(rows).toString());
        // Row 1 holds 奶粉's child grid, and its position 0 is the new 婴儿奶粉 category.
        RecyclerView milk = (RecyclerView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chiled_layout);
        milk.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_textview).performClick();
        AppRunner.settle();
        // Only the one goods moved to id 211 is listed: name, size, weight, ratio, origin note and
        // price.
        assertEquals("[a2 Platinum 婴儿奶粉 1段 900g, 900g/罐, 900, 100%, 新西兰原装, 268]", shownGoods(nextStarted(activity, SearchResultListActivity.class)));

        // Left position 3 is 品牌导航, which puts a brand list at the right side's recycler_view.
        left.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_layout).performClick();
        AppRunner.settle();
        RecyclerView brands = (RecyclerView) page.findViewById(R.id.recycler_view);
        brands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview).performClick();
        AppRunner.settle();
        Intent blackmores = nextStarted(activity, SearchResultListActivity.class);
        // The brand at position 1 searches by brand id 2, not by category.
        assertEquals(2, blackmores.getIntExtra("result_brand_id", 0));
        assertEquals("[Blackmores 深海鱼油 400粒, 400粒/瓶, 500, 100%, 无腥味鱼油, 169, Blackmores 益生菌 30粒, 30粒/瓶, 80, 调理肠道, 199]",
                shownGoods(blackmores));
    }

    /**
     * Builds the result list from the intent and settles so that its goods have loaded before the
     * texts are read.
     */
    private static String shownGoods(Intent intent) {
        SearchResultListActivity result = Robolectric.buildActivity(SearchResultListActivity.class, intent).setup().get();
        AppRunner.settle();
        return AppRunner.texts(result.findViewById(R.id.recycler_view)).toString();
    }
}
