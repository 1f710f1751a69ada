/*
 * Drives the 我的推荐 screens end to end against a ShopServer started for each test. Referral first
 * makes data through server requests: a member's purchase that pays the user a 16.8 rebate, and a
 * 10 元 withdrawal. The test then logs the app in, opens the activity and walks its pages. Each
 * page is opened by a tap and checked by the texts the top page shows. A second test logs the
 * token out on the server first and expects the login screen, after which the balance loads.
 */
package com.bellanix.fragment.more.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shop.ShopServer;

/** My page → 我的推荐: balances, member records down to a rebate order, withdrawal and account records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MyRecommendActivityTest {

    /**
     * Started before and stopped after every test, so each test works against its own server.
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

    @Test
    public void showsBalancesMembersRebateOrdersAndRecords() {
        // memberBuys must come before withdraw, since the 10 元 withdrawal draws on the 16.8 rebate
        // it creates.
        String sn = Referral.memberBuys(server);
        Referral.withdraw(server, "10");
        AppRunner.logIn(Referral.USER, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.btn_my_recommend).performClick();
        // Robolectric only records the intent the click starts, so building the activity from that
        // intent is what opens 我的推荐.
        MyRecommendActivity activity = Robolectric.buildActivity(MyRecommendActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        // 余额 6.8 (16.8 rebate - 10 withdrawn), 冻结 10, 待返佣 0, 累计返佣 16.8, 1 member, 1 rebate order
        int[] ids = {R.id.balance_of_account, R.id.freeze_textview, R.id.daifanyong_textview,
                R.id.leijifanyong_textview, R.id.tuijianhuiyuan_textview, R.id.fanyongdingdan_textview};
        String[] shown = {"6.8", "10.0", "0.0", "16.8", "1", "1"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        AppRunner.assertUsable(activity, new int[] {R.id.commission_record_Layout, R.id.tixian_record_Layout, R.id.account_record_Layout,
                R.id.invite_btn, R.id.tixian_btn, R.id.recommend_vip_record_Layout}, "订单记录", "提现记录", "账户记录", "邀请", "提现", "邀请会员记录");

        // Four pages are stacked here: the member list, the member's contribution, his order
        // records and the rebate order's detail. item() taps the first row of each list.
        open(activity, activity.findViewById(R.id.recommend_vip_record_Layout), "用户0001", "VIP会员");
        open(activity, item(activity), "用户0001的贡献", "16.8");
        open(activity, Referral.top(activity).findViewById(R.id.orde_record_Layout), "用户0001订单记录", sn, "已返佣");
        open(activity, item(activity), "已返佣¥16.8", "直接返佣", sn, "李四", "168.0", "周末送");
        // One back press for each of the four pages opened above, returning to 我的推荐 itself.
        for (int i = 0; i < 4; i++) {
            activity.onBackPressed();
        }

        // The withdrawal shows as -10.0 and still under review, matching the frozen 10 checked
        // above.
        open(activity, activity.findViewById(R.id.tixian_record_Layout), "提现记录", "-10.0", "审核中");
        open(activity, item(activity), "提现详情", "示例用户", "支付宝/网银", "张三", "zhang@example.com");
        activity.onBackPressed();
        activity.onBackPressed();

        // While the list is unfiltered, both the rebate and the withdrawal appear.
        open(activity, activity.findViewById(R.id.account_record_Layout), "返佣到账 " + sn, "提现申请");
        // Picking type_waitting and submitting filters the account records. The rebate must then
        // show as pending and no longer as paid.
        Referral.top(activity).findViewById(R.id.type_waitting).performClick();
        AppRunner.settle();
        List<String> pending = open(activity, Referral.top(activity).findViewById(R.id.submit_button), "订单返佣（待确认） " + sn);
        assertFalse(pending.toString(), pending.contains("返佣到账 " + sn));
    }

    @Test
    public void expiredLoginOpensTheLoginScreenAndLoadsAfterLogin() {
        Referral.memberBuys(server);
        AppRunner.logIn(Referral.USER, "123456");
        // Logging out on the server voids the token the app still holds, so the activity built
        // next loads with an expired login.
        Referral.call("POST", "/app/user/logout", "", Referral.token());
        MyRecommendActivity activity = Robolectric.buildActivity(MyRecommendActivity.class).setup().get();
        AppRunner.settle();
        assertEquals("账号过期，请重新登陆", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is filled in and submitted on the screen built from the intent the app started.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, login).setup();
        ((EditText) screen.get().findViewById(R.id.phone_EditText)).setText(Referral.USER);
        ((EditText) screen.get().findViewById(R.id.password_EditText)).setText("123456");
        screen.get().findViewById(R.id.login_btn).performClick();
        AppRunner.settle();
        assertTrue(screen.get().isFinishing());
        // The login screen is paused, stopped and destroyed before 我的推荐's views are read again.
        screen.pause().stop().destroy();
        AppRunner.settle();
        // The balance is 16.8 because this test makes no withdrawal, so the whole rebate is
        // balance.
        assertEquals("16.8", ((TextView) activity.findViewById(R.id.balance_of_account)).getText().toString());
    }

    /** Clicks {@code v}, lets the page load, checks the page on top shows {@code texts}, and returns what it shows. */
    private static List<String> open(MyRecommendActivity activity, View v, String... texts) {
        AppRunner.click(v);
        List<String> shown = AppRunner.texts(Referral.top(activity));
        for (String t : texts) {
            assertTrue(t + " in " + shown, shown.contains(t));
        }
        return shown;
    }

    /**
     * Returns the first row of the RecyclerView on the top page. The pages opened from it show the
     * first member, the first order and so on.
     */
    private static View item(MyRecommendActivity activity) {
        return ((RecyclerView) Referral.top(activity).findViewById(R.id.recycler_view)).getChildAt(0);
    }
}
