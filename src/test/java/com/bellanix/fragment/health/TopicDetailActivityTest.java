/*
 * Tests the health-plan detail screen, built from the first topic in the server's /app/hjk/1
 * reply, the way a plan list launches it. The logged-in test follows the plan, adds its combo to
 * the cart, shares it and opens help, checking toasts, server state and started activities. The
 * guest test shows that following asks for a login. A fresh ShopServer per test holds the state.
 */
package com.bellanix.fragment.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bellanix.AppRunner;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.login.LoginActivity;
import com.bellanix.share.ShareBoardActivity;
import com.bellanix.util.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shop.ShopServer;

/** A health plan, as the plan lists (search, favourites, history) open it: follow, combo to cart, share, help. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class TopicDetailActivityTest {

    private ShopServer server;

    @Before
    public void start() {
        server = ShopServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void planIsFollowedSharedAndItsComboGoesToTheCart() {
        AppRunner.logIn("13800000000", "123456");
        TopicDetailActivity plan = open();
        // The exact texts of the content area in order, so any change to the layout or the data
        // fails this.
        assertEquals(Arrays.asList("适合长期加班的男士。", "维生素补充日常所需，鱼油养护心脑血管。", "男士活力套餐", "套餐方案1", "299.0",
                "维生素每日一粒，鱼油每日三粒。", "加入购物车", "Swisse 男士复合维生素 120粒", "159", "1", "Blackmores 深海鱼油 400粒", "169", "1", "联系客服", "查看套餐"),
                AppRunner.texts(plan.findViewById(R.id.content_layout)));

        plan.findViewById(R.id.btn_favourite).performClick();
        AppRunner.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The followed plan is the first entry in the user's topic favourites, with topic id 301.
        assertEquals(301, AppRunner.serverGet("/app/user/collection/topic/1").getAsJsonArray().get(0)
                .getAsJsonObject().get("topic_id").getAsInt());

        plan.findViewById(R.id.submit_button).performClick();
        AppRunner.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The cart is queried with this device's mark, as the app sends it, and the first line of
        // the first goods group is read.
        JsonObject line = AppRunner.serverGet("/app/cart/view?mark=" + DeviceInfo.getInstance(MyApplication.getInstance()).getMark())
                .getAsJsonObject().getAsJsonObject("goods").getAsJsonArray("goodsList").get(0).getAsJsonObject()
                .getAsJsonArray("goods").get(0).getAsJsonObject();
        // The first cart line is goods 2001 at quantity 1.
        assertEquals(2001, line.get("goods_id").getAsInt());
        assertEquals(1, line.get("goods_number").getAsInt());

        plan.findViewById(R.id.new_message_layout).performClick();
        AppRunner.settle();
        // The more menu is a popup window; its share entry is clicked through the content view
        // Robolectric keeps for the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_textview).performClick();
        AppRunner.settle();
        // The share board gets the plan's link and a title that differs from the combo name shown
        // on the page.
        Intent share = shadowOf(plan).getNextStartedActivity();
        assertEquals(ShareBoardActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://m.shop.example/topic-301.html", share.getStringExtra("share_url"));
        assertEquals("男士活力方案", share.getStringExtra("share_title"));

        plan.findViewById(R.id.btn_more).performClick();
        AppRunner.settle();
        // The help button shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void followingNeedsALogin() {
        TopicDetailActivity plan = open();
        plan.findViewById(R.id.btn_favourite).performClick();
        AppRunner.settle();
        // Without a login, following shows a toast and starts the login screen, which is read at
        // application level.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static TopicDetailActivity open() {
        // Turns the first topic into a HealthHomeTopic and passes it whole as the DATA_KEY extra,
        // so the screen starts from the same data a list would give it.
        HealthHomeTopic topic = new Gson().fromJson(AppRunner.serverGet("/app/hjk/1").getAsJsonObject()
                .getAsJsonArray("topics").get(0), HealthHomeTopic.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra(TopicDetailActivity.DATA_KEY, topic);
        TopicDetailActivity plan = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        AppRunner.settle();
        return plan;
    }
}
