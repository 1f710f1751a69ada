/*
 * Opens the settings screen from the fifth tab of the main activity and walks its rows. Two rows
 * only launch other activities and are checked through the intents Robolectric records; the push
 * switch and the cache row act in place and are checked through the stored preference and the
 * cache directory.
 */
package com.bellanix.fragment.more;

import static com.bellanix.login.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.PushManager;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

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
     * the push switch and clearing the cache.
     */
    @Test
    public void settingsFromMyPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.left_setting_btn).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later check
        // sees only the launch made by the click just before it.
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(SettingActivity.class, started).setup().get();

        click(a, R.id.notify_Layout);
        assertEquals(NotfiyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.guide_Layout);
        // The guide is started for a result with EXTRA_DATA true; reading it with a default of
        // false means a missing extra fails the check.
        Intent guide = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra(GuideActivity.EXTRA_DATA, false));

        click(a, R.id.push_button);
        // The read defaults to true, so this passes only if the click stored false under
        // PUSH_OPEN_KEY.
        assertFalse(PreferenceHelper.getInstance(a).getBoolean(PushManager.PUSH_OPEN_KEY, true));
        // A file is put in the cache directory first, so clearing the cache can be seen by its
        // removal.
        File cached = new File(a.getCacheDir(), "image.jpg");
        assertTrue(cached.createNewFile());
        click(a, R.id.cache_Layout);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }
}
