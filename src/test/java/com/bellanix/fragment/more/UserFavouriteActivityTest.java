/*
 * Robolectric checks of the favourites screen against a local ShopServer that runs for each test.
 * Each test logs in through AppRunner and follows goods or topics through the API with calls
 * wrapped in AppRunner.made. It then drives activities built by Robolectric and reads the pager's
 * pages through page. One test follows the rows to the goods detail and the plan detail. The other
 * ends the session on the server first, expects the screen to start LoginActivity, and checks that
 * the goods show once the user logs in again.
 */
package com.bellanix.fragment.more;

import static com.bellanix.AppRunner.made;
import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.tap;
import static com.bellanix.login.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.UserApi2;
import com.bellanix.api.TopicApi;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.fragment.health.TopicDetailActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class UserFavouriteActivityTest {

    /**
     * A new server per test: startServer and stopServer bracket every test.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Followed goods and plans are listed from my page; a tap opens the goods or the plan. */
    @Test
    public void goodsAndPlans() {
        AppRunner.logIn("13800000000", "123456");
        // Goods 1003 and 1007 are the ones the goods page must list; 1003 is also the id the
        // detail intent must carry.
        made(cb -> GoodsCartApi.getInstance().followGoods(cb, 1003, "test"));
        made(cb -> GoodsCartApi.getInstance().followGoods(cb, 1007, "test"));
        made(cb -> TopicApi.getInstance().followTopic(cb, 302, "test"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 4 holds the favourite button, and the favourites activity is built from the intent
        // MainActivity started.
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.btn_favourite).performClick();
        Activity a = Robolectric.buildActivity(UserFavouriteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Let the list loads finish before any page text is read.
        AppRunner.settle();

        List<String> goods = AppRunner.texts(page(a, 0));
        // The list is the failure message, so a miss prints everything that was shown.
        assertTrue(goods.toString(), goods.contains("Blackmores 深海鱼油 400粒") && goods.contains("a2 Platinum 婴儿奶粉 1段 900g"));
        tap(a, "Blackmores 深海鱼油 400粒");
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of matching.
        assertEquals(1003, detail.getIntExtra(DetailActivity.extraGoodsId, -1));

        click(a, R.id.plan_btn);
        List<String> plans = AppRunner.texts(page(a, 1));
        // Only the followed plan, topic 302, may appear; a plan that was not followed must not.
        assertTrue(plans.toString(), plans.contains("宝宝成长方案") && !plans.contains("男士活力方案"));
        tap(a, "宝宝成长方案");
        Intent topic = shadowOf(a).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(302, ((HealthHomeTopic) topic.getSerializableExtra(TopicDetailActivity.DATA_KEY)).getTopic_id());
    }

    /** A session the server no longer knows sends the user to log in; once logged in, the goods show. */
    @Test
    public void staleSessionLogsInFirst() {
        AppRunner.logIn("13800000000", "123456");
        made(cb -> GoodsCartApi.getInstance().followGoods(cb, 1003, "test"));
        // Logging out on the server with the app's own token leaves the app holding a session the
        // server no longer accepts, and the app is not told.
        AppRunner.serverCall("POST", "/app/user/logout", "{}", UserApi2.getInstance().getUser().getToken());
        Activity a = Robolectric.buildActivity(UserFavouriteActivity.class).setup().get();
        AppRunner.settle();
        // AppRunner.started gives the LoginActivity intent that the favourites screen started.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, AppRunner.started(LoginActivity.class)).setup();
        type(login.get(), R.id.phone_EditText, "13800000000");
        type(login.get(), R.id.password_EditText, "123456");
        click(login.get(), R.id.login_btn);
        // The login activity is destroyed before settling, so the favourites activity a must
        // reload by itself for the last assertion to pass.
        login.destroy();
        AppRunner.settle();
        assertTrue(AppRunner.texts(page(a, 0)).contains("Blackmores 深海鱼油 400粒"));
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so position i
     * finds that fragment's view; a page that was never created gives a NullPointerException.
     */
    static View page(Activity a, int i) {
        return ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
    }
}
