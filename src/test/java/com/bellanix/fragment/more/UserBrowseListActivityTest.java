/*
 * Records browsing history by loading two goods details and one plan article through the API while
 * logged in. It then opens the browse list from the fifth tab and checks the goods and plan pages,
 * a tap on a goods row and the clear button. Pages are looked up with page from
 * UserFavouriteActivityTest, which finds each fragment by its pager tag.
 */
package com.bellanix.fragment.more;

import static com.bellanix.AppRunner.answer;
import static com.bellanix.AppRunner.made;
import static com.bellanix.fragment.more.UserFavouriteActivityTest.page;
import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.TopicApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.GoodsBrowseResult;
import com.bellanix.goods.DetailActivity;
import com.bellanix.mainfragment.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class UserBrowseListActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Goods and plans seen while logged in are listed from my page, newest first; "清空" clears both. */
    @Test
    public void historyAndClearing() {
        AppRunner.logIn("13800000000", "123456");
        // Goods 1001 is viewed before 1005, so newest-first puts the name of 1005 ahead of the
        // name of 1001.
        made(cb -> GoodsCartApi.getInstance().loadGoodsDetail(cb, 1001, "test"));
        made(cb -> GoodsCartApi.getInstance().loadGoodsDetail(cb, 1005, "test"));
        made(cb -> TopicApi.getInstance().loadTopicArticle(cb, 301, "test"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.btn_browse).performClick();
        Activity a = Robolectric.buildActivity(UserBrowseListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRunner.settle();

        List<String> goods = AppRunner.texts(page(a, 0));
        // The first indexOf check guards the order check, because a missing name gives -1 and
        // would compare as earlier.
        assertTrue(goods.toString(), goods.indexOf("GNC 深海鱼油 1000mg 100粒") >= 0
                && goods.indexOf("GNC 深海鱼油 1000mg 100粒") < goods.indexOf("Swisse 男士复合维生素 120粒"));
        // The tapped name is that of goods 1001, which the id in the detail intent's extra
        // confirms.
        tap(a, "Swisse 男士复合维生素 120粒");
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(1001, detail.getIntExtra(DetailActivity.extraGoodsId, -1));
        click(a, R.id.plan_btn);
        assertTrue(AppRunner.texts(page(a, 1)).contains("男士活力方案"));

        // right_btn clears both histories: the server then returns null data for the first goods
        // page, both lists drop their rows, and the pager keeps its two pages.
        click(a, R.id.right_btn);
        assertNull(answer(GoodsBrowseResult.class, cb -> UserApi2.getInstance().getBrowseGoods(cb, 1, "test")).getData());
        assertFalse(AppRunner.texts(page(a, 0)).contains("Swisse 男士复合维生素 120粒"));
        assertFalse(AppRunner.texts(page(a, 1)).contains("男士活力方案"));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
