/*
 * Robolectric test of MainActivity's "my" tab, tab 4, in three states: a guest, a logged-in user
 * whose rank shows as 博主, and a second user added by catalogueWithUser. Between states the
 * activity is paused, AppRunner.logIn runs, and the activity is resumed before the tab is shown
 * again. While the first user is logged in, the test drives the app's own API singletons through
 * `made` to create one follow, one viewed goods, one coupon and one unpaid order. The tab's
 * counters are then expected to read 1 1 1 1 0. The server is the only shared state, and the After
 * hook stops it.
 */
package com.bellanix.mainfragment;

import static com.bellanix.AppRunner.made;
import static com.bellanix.login.UserSteps.body;
import static com.bellanix.login.UserSteps.catalogueWithUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.HomeDataApi;
import com.bellanix.api.UserApi2;
import com.bellanix.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MainMoreFragmentTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Logged out, my page offers the login and its buttons ask for it; logged in, it shows the user's name,
     * rank, points, coupon, favourite and history counts, order badges and, by rank, the referral block.
     */
    @Test
    public void myPageShowsTheUser() {
        // The extra user with this phone, password and name is the one checked in the third state
        // as 普通用户.
        server = ShopServer.start(catalogueWithUser("13700000000", "123456", "普通用户"));

        // The controller is kept, not only the activity, so that the test can pause and resume it
        // around each login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> shown = AppRunner.showTab(main.get(), 4);
        assertTrue(shown.toString(), shown.contains("登录/注册") && !shown.contains("示例用户"));
        // As a guest, the coupon button asks for a login by starting LoginActivity, which is read
        // from the application's shadow.
        main.get().findViewById(R.id.btn_bonus).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Each login happens while the activity is paused; the checks after resume show that the
        // tab then reflects the new user.
        main.pause();
        AppRunner.logIn("13800000000", "123456");
        // These six calls line up with the counters asserted below: the follow gives favourites 1,
        // the detail load gives history 1, sendBonus gives coupons 1, and cart, address and
        // checkout give one order awaiting payment. No order awaits a comment, so that counter is
        // 0.
        made(cb -> GoodsCartApi.getInstance().followGoods(cb, 1003, "test"));
        made(cb -> GoodsCartApi.getInstance().loadGoodsDetail(cb, 1001, "test"));
        made(cb -> HomeDataApi.getInstance().sendBonus(cb, body("ids", "1"), "test"));
        made(cb -> GoodsCartApi.getInstance().addToCart(cb, body("goodsId", 1004, "number", 1, "mark", ""), "test"));
        made(cb -> UserApi2.getInstance().saveAddress(cb, body("address_id", "", "consignee", "张三", "mobile", "13800000000",
                "address", "人民路1号", "province", "3", "city", "31", "district", "311"), "test"));
        made(cb -> GoodsCartApi.getInstance().submitCheckout(cb, body("address_id", 0), "test"));
        main.resume();
        shown = AppRunner.showTab(main.get(), 4);
        // The user block lists the name, the rank label and the points.
        assertEquals("[示例用户, 博主, 120积分]", AppRunner.texts(main.get().findViewById(R.id.userinfo_layout)).toString());
        // The helper joins the five counters in this order: coupons, favourites, history, to pay,
        // to comment.
        assertEquals("1 1 1 1 0", texts(main, R.id.bouns_number_textview, R.id.collect_number_textview,
                R.id.brows_number_textview, R.id.order_pay_number, R.id.order_comment_number));
        assertFalse(shown.contains("登录/注册"));
        // The referral block is visible for this user's rank.
        assertTrue(main.get().findViewById(R.id.my_recommend_layout).isShown());
        // Each id is matched with the label at the same index of the split string, so the two
        // lists must stay the same length and in the same order.
        AppRunner.assertUsable(main.get(), new int[] {R.id.left_setting_btn, R.id.btn_bonus, R.id.btn_favourite, R.id.btn_browse, R.id.btn_order_all,
                R.id.btn_order_pay, R.id.btn_order_baoguan, R.id.btn_order_reciver, R.id.btn_order_comment, R.id.feedback_layout,
                R.id.btn_my_recommend, R.id.btn_member_number_layout, R.id.member_rebate_order_layout, R.id.aboutme_layout,
                R.id.online_service_layout},
                "设置 优惠券 关注 浏览记录 全部订单 待付款 待报关 待收货 待评价 意见反馈 我的推荐 推荐会员 返佣订单 关于我们 在线客服".split(" "));

        main.pause();
        // Logging in as the catalogueWithUser account replaces the first user without a logout.
        AppRunner.logIn("13700000000", "123456");
        main.resume();
        AppRunner.showTab(main.get(), 4);
        assertEquals("[普通用户, 普通会员, 0积分]", AppRunner.texts(main.get().findViewById(R.id.userinfo_layout)).toString());
        // The referral block is hidden at 普通会员 rank.
        assertFalse(main.get().findViewById(R.id.my_recommend_layout).isShown());
    }

    /**
     * Reads each id as a TextView, so every id passed must be a TextView or the cast fails.
     */
    private static String texts(ActivityController<MainActivity> main, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // The separator is added only once the builder is non-empty, so "1 1 1 1 0" has no
            // leading space.
            s.append(s.length() > 0 ? " " : "").append(((TextView) main.get().findViewById(id)).getText());
        }
        return s.toString();
    }
}
