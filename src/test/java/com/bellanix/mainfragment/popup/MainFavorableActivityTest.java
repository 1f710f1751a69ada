/*
 * Robolectric tests of MainFavorableActivity, the popup that MainActivity starts when it opens.
 * launch() builds MainActivity, settles, asserts that the next started activity is the popup, and
 * builds the popup from that intent. In the first test a guest's tap leads through LoginActivity,
 * and MainActivity starts the popup again. A tap on that second popup claims the coupon, and a
 * later MainActivity starts nothing. In the second test a popup with an empty bonus_id opens its
 * ad_link in WebViewActivity.
 */
package com.bellanix.mainfragment.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.webview.WebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MainFavorableActivityTest {

    private ShopServer server;
    /**
     * Set by launch() and read again after the login for the popup it starts a second time.
     */
    private MainActivity main;

    @After
    public void stopServer() {
        // Settles before stopping so that the claim and login requests are done first.
        AppRunner.settle();
        server.stop();
    }

    /** A guest taps the coupon popup, logs in, and claims the coupons from the popup shown again; it then stays away. */
    @Test
    public void couponIsClaimedAfterLogin() {
        server = ShopServer.start();
        MainFavorableActivity popup = launch();
        popup.findViewById(R.id.pop_imageview).performClick();
        AppRunner.settle();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent is replayed into a real LoginActivity, which is filled in and submitted
        // like a user would.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, login).setup();
        ((EditText) screen.get().findViewById(R.id.phone_EditText)).setText("13800000000");
        ((EditText) screen.get().findViewById(R.id.password_EditText)).setText("123456");
        screen.get().findViewById(R.id.login_btn).performClick();
        AppRunner.settle();
        // The login screen goes through pause, stop and destroy as it would when closed; the first
        // popup is then finishing.
        screen.pause().stop().destroy();
        AppRunner.settle();
        assertTrue(popup.isFinishing());

        // The second popup's intent comes from main's shadow, so main started it again after the
        // login.
        popup = Robolectric.buildActivity(MainFavorableActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        popup.findViewById(R.id.pop_imageview).performClick();
        AppRunner.settle();
        // The claim shows the 领取成功 toast, closes the popup and leaves the user with a bonus count
        // of 2 on the server.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isFinishing());
        assertEquals(2, server.user("13800000000").get("bonus").getAsInt());
        // A MainActivity opened after the claim starts no activity, so the popup is not offered
        // again.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A popup without a coupon opens its link. */
    @Test
    public void popupWithoutCouponOpensItsLink() {
        JsonObject cat = JsonParser.parseReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // An empty bonus_id makes this a popup without a coupon; ad_link is then where the tap
        // leads.
        cat.getAsJsonObject("popup").addProperty("bonus_id", "");
        cat.getAsJsonObject("popup").addProperty("ad_link", "http://m.shop.example/sale.html");
        server = ShopServer.start(cat.toString());
        MainFavorableActivity popup = launch();
        popup.findViewById(R.id.pop_imageview).performClick();
        // Read from the popup's own shadow with no settle: the popup starts the web page itself
        // when tapped.
        Intent page = shadowOf(popup).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.shop.example/sale.html", page.getStringExtra("url"));
    }

    private MainFavorableActivity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        // Expects the popup to be the first activity MainActivity starts after it settles.
        Intent popup = shadowOf(main).getNextStartedActivity();
        assertEquals(MainFavorableActivity.class.getName(), popup.getComponent().getClassName());
        return Robolectric.buildActivity(MainFavorableActivity.class, popup).setup().get();
    }
}
