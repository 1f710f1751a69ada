package com.bellanix.fragment.more;

import static com.bellanix.login.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.PushManager;
import com.bellanix.api.UserApi2;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class SettingActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * My page's settings button opens the settings: notification settings, the welcome pages (to come back),
     * the push switch, clearing the cache, and logging out, after which my page offers the login again.
     */
    @Test
    public void settingsFromMyPage() throws Exception {
        AppRunner.logIn("13800000000", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRunner.showTab(main.get(), 4);
        main.get().findViewById(R.id.left_setting_btn).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        Activity a = Robolectric.buildActivity(SettingActivity.class, started).setup().get();

        click(a, R.id.notify_Layout);
        assertEquals(NotfiyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.guide_Layout);
        Intent guide = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra(GuideActivity.EXTRA_DATA, false));

        click(a, R.id.push_button);
        assertFalse(PreferenceHelper.getInstance(a).getBoolean(PushManager.PUSH_OPEN_KEY, true));
        File cached = new File(a.getCacheDir(), "image.jpg");
        assertTrue(cached.createNewFile());
        click(a, R.id.cache_Layout);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        click(a, R.id.btn_bottom);
        assertTrue(a.isFinishing());
        assertFalse(UserApi2.getInstance().isLoggedIn());
        main.resume();
        List<String> shown = AppRunner.showTab(main.get(), 4);
        assertTrue(shown.toString(), shown.contains("登录/注册"));
        Activity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.btn_bottom).getVisibility());
    }
}
