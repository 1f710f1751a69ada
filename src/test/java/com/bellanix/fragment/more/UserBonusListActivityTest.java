/*
 * Builds a coupon history through the API: it sends two coupons, spends the one named 新人券 on an
 * order, then checks that the coupon screen opened from the fifth tab shows one unused and one
 * used coupon on separate pager pages. page ties each check to the pager's current page, so the
 * tab switch is proven before that page's texts are read.
 */
package com.bellanix.fragment.more;

import static com.bellanix.AppRunner.answer;
import static com.bellanix.AppRunner.made;
import static com.bellanix.login.UserSteps.body;
import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.HomeDataApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.BonusData;
import com.bellanix.dao.BonusResult;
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
public class UserBonusListActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Two coupons received, one spent on an order: my page's coupon button lists one unused and one used. */
    @Test
    public void unusedAndUsedCoupons() {
        AppRunner.logIn("13800000000", "123456");
        made(cb -> HomeDataApi.getInstance().sendBonus(cb, body("ids", "1,2"), "test"));
        // Starts at 0 and keeps the id of the last match; if no unused coupon is named 新人券 it
        // stays 0.
        int newcomer = 0;
        for (BonusData b : answer(BonusResult.class, cb -> UserApi2.getInstance().getBonusList(cb, "test")).getData().getNot_use()) {
            newcomer = "新人券".equals(b.getName()) ? b.getBonus_id() : newcomer;
        }
        // The order needs goods in the cart and a saved address; submitCheckout then sends
        // address_id 0 and the coupon found above.
        made(cb -> GoodsCartApi.getInstance().addToCart(cb, body("goodsId", 1003, "number", 1, "mark", ""), "test"));
        made(cb -> UserApi2.getInstance().saveAddress(cb, body("address_id", "", "consignee", "张三", "mobile", "13800000000",
                "address", "人民路1号", "province", "3", "city", "31", "district", "311"), "test"));
        // A final copy is needed because newcomer is reassigned in the loop, and a lambda may only
        // capture effectively final locals.
        final int used = newcomer;
        made(cb -> GoodsCartApi.getInstance().submitCheckout(cb, body("address_id", 0, "bonus_id", used), "test"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.btn_bonus).performClick();
        Activity a = Robolectric.buildActivity(UserBonusListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        // One of the two coupons is left, so the unused count reads 1.
        assertEquals("1", text(a, R.id.bonus_unused_textview));
        List<String> unused = page(a, 0);
        assertTrue(unused.toString(), unused.contains("奶粉专享券") && !unused.contains("新人券"));
        click(a, R.id.bonuslist_second_btn);
        List<String> spent = page(a, 1);
        assertTrue(spent.toString(), spent.contains("新人券") && !spent.contains("奶粉专享券"));
    }

    private static List<String> page(Activity a, int i) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        assertEquals(i, pager.getCurrentItem());
        // fragments is read straight off the activity, which the shared package allows; the texts
        // come from that fragment's view, so the fragment must already have been created.
        return AppRunner.texts(((UserBonusListActivity) a).fragments.get(i).getView());
    }
}
