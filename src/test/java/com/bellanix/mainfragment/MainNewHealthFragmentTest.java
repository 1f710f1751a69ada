/*
 * Robolectric tests of tab 2, the community feed, each run against its own ShopServer. start()
 * records the server and builds MainActivity, and the tab's fragment is found by the
 * FragmentPagerAdapter tag for pager position 2. Likes are checked on screen and also read back
 * from the server through AppRunner.serverGet. Sign-in points are read from server.user.
 * Live-message lines arrive on their own thread, so waitForText advances the clock in 50 ms steps
 * until a line appears or 100 steps pass.
 */
package com.bellanix.mainfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.fragment.comment.CommentDetailActivity;
import com.bellanix.fragment.comment.viewholder.HotCommentItemViewHolder;
import com.bellanix.goods.DetailActivity;
import com.bellanix.login.LoginActivity;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import shop.ShopServer;

/** Tab 2, the community: hot reviews, ads, the live line and likes; the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MainNewHealthFragmentTest {

    private ShopServer server;
    private MainActivity activity;

    /** Starts the server and the app from its launcher. */
    private void start(ShopServer shop) {
        // The shop is already started by the caller, so it serves the activity's first loads as
        // soon as the activity is built.
        server = shop;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // The null check keeps a test that failed before start() from failing a second time here.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void feedShowsReviewsAdsAndLiveLinesAndTakesALike() {
        // a user named for this test, so that the live line can only come from this test's login
        JsonObject catalogue = JsonParser.parseReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The first user is the one logged in below, so "社区新人 刚刚登录了" can only come from that
        // login.
        catalogue.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("userName", "社区新人");
        start(ShopServer.start(catalogue.toString()));
        List<String> shown = AppRunner.showTab(activity, 2);
        // "20" is the helpful count of the review before any like.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("心脑血管", "宝宝成长", "陈**", "宝宝很爱喝，不上火。", "20")));
        MainNewHealthFragment tab = tab();
        AppRunner.logIn("13800000000", "123456");   // a login on the server: the live line tells it
        // The live line arrives asynchronously, so it is polled for rather than read at once.
        waitForText(tab.getView(), "社区新人 刚刚登录了");

        // Item 1 is comment 3, as the detail intent further down confirms, so the like raises its
        // helpful count from 20 to 21.
        item(tab, 1).btnUserful.performClick();
        AppRunner.settle();
        assertEquals("21", item(tab, 1).btnUserful.getText().toString());
        // The server's own count must also be 21, so the like was sent and not only drawn on
        // screen.
        assertEquals(21, AppRunner.serverGet("/app/comment/3").getAsJsonObject().getAsJsonObject("comment").get("helpful_count").getAsInt());

        item(tab, 1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("data_comment_id", 0));
        // Item 2's picture grid, position 0, opens the viewer with that picture's URL as "path".
        item(tab, 2).gridview.performItemClick(null, 0, 0);
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureDetailActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://img.shop.example/comment/1_1.jpg", picture.getStringExtra("path"));
        // The frameLayout01 ad links to goods 1003 and opens its detail page after the app
        // settles.
        tab.getView().findViewById(R.id.frameLayout01).performClick();
        AppRunner.settle();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(1003, ad.getIntExtra("goodsid", 0));
    }

    @Test
    public void aSecondLikeOfTheSameReviewIsNotSent() {
        start(ShopServer.start());
        AppRunner.showTab(activity, 2);
        // The same review is liked twice with a settle after each tap; both the button and the
        // server stay at 21, so only the first like counts.
        item(tab(), 1).btnUserful.performClick();
        AppRunner.settle();
        item(tab(), 1).btnUserful.performClick();
        AppRunner.settle();
        assertEquals("21", item(tab(), 1).btnUserful.getText().toString());
        assertEquals(21, AppRunner.serverGet("/app/comment/3").getAsJsonObject().getAsJsonObject("comment").get("helpful_count").getAsInt());
    }

    @Test
    public void signInAddsTheDaysPointsOnceADay() {
        start(ShopServer.start());
        AppRunner.logIn("13800000000", "123456");
        List<String> shown = AppRunner.showTab(activity, 2);
        // Before the sign-in: 120 points and a streak of 0 days.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("示例用户", "积分 120    连续签到 0 天", "签到")));
        View page = tab().getView();
        page.findViewById(R.id.btn_singin).performClick();
        AppRunner.settle();
        // The sign-in result is shown in a popup window, the latest one the application created.
        View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("连续签到 1 天", "积分 +5"), AppRunner.texts(tip));
        assertTrue(AppRunner.texts(page).containsAll(Arrays.asList("积分 125    连续签到 1 天", "已签到")));
        // 120 plus the day's 5 points gives 125 on the server.
        assertEquals(125, server.user("13800000000").get("point").getAsInt());
        waitForText(page, "示例用户 签到成功，连续签到 1 天，获得 5 积分");

        // Showing the tab again brings the button back; the server then refuses a second sign-in
        // on the same day.
        AppRunner.showTab(activity, 2);   // shown again: the button is back; the server refuses a second sign-in today
        page.findViewById(R.id.btn_singin).performClick();
        AppRunner.settle();
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        // The refused sign-in leaves the points at 125.
        assertEquals(125, server.user("13800000000").get("point").getAsInt());
    }

    @Test
    public void signInWithoutLoginOpensTheLogin() {
        start(ShopServer.start());
        AppRunner.showTab(activity, 2);
        // A guest's sign-in tap starts LoginActivity instead of calling the server.
        tab().getView().findViewById(R.id.btn_singin).performClick();
        AppRunner.settle();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    private MainNewHealthFragment tab() {
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position,
        // so this finds the page at position 2.
        return (MainNewHealthFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":2");
    }

    private static HotCommentItemViewHolder item(MainNewHealthFragment tab, int position) {
        // The position is an adapter position, and findViewHolderForAdapterPosition returns null
        // for a row not laid out, so the tall screen qualifier keeps rows 1 and 2 on screen.
        return (HotCommentItemViewHolder) tab.resultLayout.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    /** Lines from the live-message server arrive on their own thread: wait for one. */
    private static void waitForText(View root, String text) {
        // At most 100 rounds of 50 ms, which is 5000 ms of clock; the loop stops early once the
        // text appears.
        for (int k = 0; k < 100 && !AppRunner.texts(root).contains(text); k++) {
            AppRunner.advance(50);
        }
        // The message lists what was shown, so a timeout shows the texts actually on the page.
        assertTrue(text + " in " + AppRunner.texts(root), AppRunner.texts(root).contains(text));
    }
}
